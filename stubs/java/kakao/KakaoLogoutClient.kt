/*
 * Stand-in for the Kakao SDK v1 user management's logout: closes the session stand-in and tells the
 * callback on the main thread.
 */
package kakao

import android.os.Handler
import android.os.Looper

object KakaoLogoutClient {
    val instance get() = this

    fun logout(callback: wb.a_2) {
        KakaoSession.close()
        Handler(Looper.getMainLooper()).post { callback.r() }
    }
}
