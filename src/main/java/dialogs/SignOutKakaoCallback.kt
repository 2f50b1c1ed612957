/*
 * Both overrides, including q, which receives an ErrorResult, call onSignOutComplete, so the
 * dialog completes whatever the Kakao outcome.
 */
package dialogs

import com.evvatec.android.jarvis.component.dialog.LogoutDialog
import network.ErrorResult

class SignOutKakaoCallback(private val dialog: LogoutDialog) : wb.b_2<Long>() {
    override fun l(result: Long?) {
        dialog.onSignOutComplete()
    }

    override fun q(error: ErrorResult?) {
        dialog.onSignOutComplete()
    }
}
