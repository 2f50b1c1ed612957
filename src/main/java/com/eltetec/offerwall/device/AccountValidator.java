package com.eltetec.offerwall.device;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.info.UserInfo;

/** A user may use the offerwall once the publisher and user keys are known. */
public class AccountValidator {
    public boolean validate(Context context, UserInfo userInfo) {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPubKey()) && !TextUtils.isEmpty(userInfo.getUserKey());
    }

    public boolean isValid(Context context, UserInfo userInfo) {
        return validate(context, userInfo);
    }

    public boolean isValidUser(Context context, UserInfo userInfo) {
        return validate(context, userInfo);
    }
}
