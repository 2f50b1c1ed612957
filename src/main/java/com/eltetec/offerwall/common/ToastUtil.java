package com.eltetec.offerwall.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.DecimalFormat;

/** Toasts, reward text and the server's result codes. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null && resId != 0) {
            showToast(context, context.getString(resId));
        }
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showResource(Context context, int resId) {
        showToast(context, resId);
    }

    public static String formatReward(long reward, String unit) {
        return new DecimalFormat("#,##0").format(reward) + (unit == null ? "" : unit);
    }

    /** An untried CPI offer is listed only while its app is not installed. */
    public static boolean shouldInclude(Context context, String appKey, String adCategory, String appName,
                                        String packageName, String adFlag) {
        if (TextUtils.isEmpty(packageName)) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    // the codes the mini list removes an item for: 11 stopped, 21/22 daily limit, 23/88 completed
    public static boolean isStoppedCode(int code) {
        return code == 11;
    }

    public static boolean isUnavailableCode(int code) {
        return isStoppedCode(code);
    }

    public static boolean isDailyCode(int code) {
        return code == 21 || code == 22;
    }

    public static boolean isDailyLimitCode(int code) {
        return isDailyCode(code);
    }

    public static boolean isCompletedCode(int code) {
        return code == 23 || code == 88;
    }
}
