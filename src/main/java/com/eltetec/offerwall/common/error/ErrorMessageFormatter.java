package com.eltetec.offerwall.common.error;

import android.content.Context;
import android.text.TextUtils;

/** Turns a loader's error code into the text shown to the user. */
public class ErrorMessageFormatter {
    private final Context context;

    public ErrorMessageFormatter(Context context) {
        this.context = context;
    }

    public String format(int code, String message) {
        switch (code) {
            case 1001:
                return string("eltetec_error_network");
            case 1002:
                return string("eltetec_error_user_info_fail");
            case 1003:
                return string("eltetec_abusing_user");
            case 1004:
                return string("eltetec_offerwall_mini_ad_not_found");
            case 1005:
                return string("eltetec_offerwall_mini_server_check");
            case 1007:
                return string("eltetec_error_json");
            default:
                return TextUtils.isEmpty(message) ? string("eltetec_error_network") : message;
        }
    }

    public String getErrorMessage(int code, String message) {
        return format(code, message);
    }

    private String string(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
