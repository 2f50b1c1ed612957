package com.eltetec.offerwall.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.device.DeviceInfoLoader;
import com.eltetec.offerwall.device.UserInfoCallback;
import com.eltetec.offerwall.info.UserInfo;

/** Whether the offerwall may run: the device ids are loaded (by the permission screen, or by request()). */
public class PermissionChecker {
    private final Context context;
    private final UserInfoCallback callback;

    public PermissionChecker(Context context, UserInfoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public boolean isGranted() {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean check() {
        UserInfo userInfo = EltetecOfferwall.getInstance().getUserInfo();
        return userInfo != null && userInfo.hasDeviceIds();
    }

    /** Loads the device ids again and reports to the callback. */
    public void request() {
        new DeviceInfoLoader(context, callback);
    }
}
