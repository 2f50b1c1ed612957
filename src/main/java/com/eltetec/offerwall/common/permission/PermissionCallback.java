package com.eltetec.offerwall.common.permission;

/** The result of a runtime permission request. */
public abstract class PermissionCallback {
    public void onGranted() {
        onAccepted();
    }

    public void onAccepted() {
    }

    public abstract void onDenied();
}
