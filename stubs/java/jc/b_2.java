/*
 * Stand-in for the Naver Login SDK 4.x preference manager (its shrunk name), over the OAuthLogin stand-in's
 * preferences: a() the access token, b() / c() the client id and secret, d(code) the last error code;
 * a_2 names the stored values.
 */
package jc;

import android.content.Context;
import android.content.SharedPreferences;

public class b_2 {
    private static SharedPreferences prefs;

    public b_2(Context context) {
        prefs = context.getSharedPreferences("naver_login_stand_in", Context.MODE_PRIVATE);
    }

    public String a() {
        return prefs.getString("token", null);
    }

    public String b() {
        return prefs.getString("client_id", null);
    }

    public String c() {
        return prefs.getString("client_secret", null);
    }

    public void d(jc.a_2 code) {
        prefs.edit().putString("error_code", code.getCode()).apply();
    }

    public enum a_2 {
        LAST_ERROR_DESC("error");

        private final String key;

        a_2(String key) {
            this.key = key;
        }

        public void set(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
