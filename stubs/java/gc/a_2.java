/*
 * The Naver Login SDK 4.x OAuthLogin under its shrunk name, as withdrawal calls it: a() is the instance,
 * c(context) logs out (the OAuthLogin stand-in).
 */
package gc;

import android.content.Context;

import com.nhn.android.naverlogin.OAuthLogin;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void c(Context context) {
        OAuthLogin.getInstance().logout(context);
    }
}
