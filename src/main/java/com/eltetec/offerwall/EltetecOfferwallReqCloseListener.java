package com.eltetec.offerwall;

/** Asks the host to close the offerwall. */
public interface EltetecOfferwallReqCloseListener {
    void onReqClose();
}
