package com.eltetec.offerwall.device;

/** The result of loading the device ids; callers override one of the failure names. */
public abstract class UserInfoCallback {
    public abstract void onSuccess();

    public void onFail() {
        onFailure();
        onNotFound();
    }

    public void onFailure() {
    }

    public void onNotFound() {
    }
}
