/*
 * Stand-in for the Naver Login SDK 4.x OAuthLogin (the Naver sign-in service can't be had here). A plain
 * dialog lets the user sign in or cancel; signing in gives the access token "naver.<account>", which the
 * main server's stand-in accepts. The account is one per install, kept with the token in this
 * stand-in's preferences ("issued" is the token that Naver's side knows until it is deleted); logout
 * forgets the token here.
 */
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OAuthLogin {
    public static final OAuthLogin instance = new OAuthLogin();

    public static OAuthLogin getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("naver_login_stand_in", Context.MODE_PRIVATE);
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        SharedPreferences prefs = prefs(activity);
        new AlertDialog.Builder(activity)
                .setTitle("NAVER")
                .setPositiveButton("Sign in", (dialog, which) -> {
                    String account = prefs.getString("account", UUID.randomUUID().toString());
                    String token = "naver." + account;
                    prefs.edit().putString("account", account).putString("token", token).putString("issued", token)
                            .remove("error").apply();
                    handler.run(true);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    prefs.edit().putString("error", "user_cancel").apply();
                    handler.run(false);
                })
                .show();
    }

    public String getAccessToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public String getLastErrorDesc(Context context) {
        return prefs(context).getString("error", "");
    }

    public void logout(Context context) {
        prefs(context).edit().remove("token").apply();
    }
}
