/*
 * Stand-in for Google's sign-in service (play-services-auth's sign-in screen needs Google Play services,
 * which can't be had here). It answers a GoogleSignInClient's sign-in intent the way that screen does:
 * the result intent holds the signed-in account, whose id token "google.<account>" the main server's
 * stand-in accepts, or the status "cancelled". One account per process.
 */
package googlesignin

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.UUID

object GoogleSignInService {
    private val account = UUID.randomUUID().toString()

    fun answer(signIn: Boolean): Intent {
        val result = Intent()
        if (signIn) {
            val signedIn = GoogleSignInAccount.zaa(
                account, "google.$account", "$account@example.com", "Google user", null, null, null,
                Long.MAX_VALUE / 1000, account, HashSet()
            )
            result.putExtra("googleSignInAccount", signedIn)
            result.putExtra("googleSignInStatus", Status(CommonStatusCodes.SUCCESS))
        } else {
            result.putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        }
        return result
    }
}
