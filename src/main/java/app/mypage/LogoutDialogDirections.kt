package app.mypage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.dialog.LogoutDialog

/** Profile → logout dialog (nav_my_page's action_editProfileFragment_to_logoutDialog) with the dialog's action. */
data class LogoutDialogDirections(val action: LogoutDialog.Action) : NavDirections {
    override val actionId: Int get() = R.id.action_editProfileFragment_to_logoutDialog

    override val arguments: Bundle get() = Bundle().apply { putSerializable("action", action) }
}
