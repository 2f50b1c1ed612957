/*
 * Stand-in for the Naver Login SDK 4.x connection (its shrunk name) with Naver's token endpoint behind it
 * (the Naver service can't be had here): b(...) deletes the access token that the OAuthLogin stand-in
 * issued; the reply's a is "success", else f and g hold the error code and description.
 */
package hc;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    public String a;
    public jc.a_2 f;
    public String g;

    public static a_2 b(Context context, String clientId, String clientSecret, String accessToken) {
        a_2 result = new a_2();
        SharedPreferences prefs = context.getSharedPreferences("naver_login_stand_in", Context.MODE_PRIVATE);
        if (accessToken != null && accessToken.equals(prefs.getString("issued", null))) {
            prefs.edit().remove("issued").apply();
            result.a = "success";
        } else {
            result.a = "fail";
            result.f = jc.a_2.INVALID_REQUEST;
            result.g = jc.a_2.INVALID_REQUEST.getDesc();
        }
        return result;
    }
}
