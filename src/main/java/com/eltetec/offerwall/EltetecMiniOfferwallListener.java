package com.eltetec.offerwall;

/** The mini offerwall's load result. */
public interface EltetecMiniOfferwallListener {
    void onSuccess();

    void onError(int code, String message);
}
