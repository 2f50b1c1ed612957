/*
 * Forwards its r override to the logout dialog's onSignOutComplete.
 */
package dialogs

import com.evvatec.android.jarvis.component.dialog.LogoutDialog

class LogoutDialogCallback(private val dialog: LogoutDialog) : wb.a_2() {
    override fun r() {
        dialog.onSignOutComplete()
    }
}
