/*
 * Handles the buttons on the profile-editing screen with one click listener whose behaviour is
 * fixed by the type code given at construction. Each branch works through the fragment's
 * navigation controller. The identity-integration entry logs an analytics event and then picks
 * between two auth deep links using the fragment view model's integration flag. Logout and the
 * fallback branch both record the same sign-out event and open the logout dialog, differing only
 * in the dialog action they pass.
 */
package app.mypage

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.ui.navigateTo
import app.ui.navigateToDirections
import app.singleton.DefaultSingleton
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.event.StandardEventCategory
import com.evvatec.android.jarvis.component.dialog.LogoutDialog
import com.evvatec.android.jarvis.component.my_page.EditProfileFragment

/**
 * The type is read only in onClick, so one instance serves exactly one button; any value other
 * than 0, 1 or 2, for example 3, falls to the membership-leaving branch.
 */
class EditProfileClickListener(private val fragment: EditProfileFragment, private val type: Int) :
    View.OnClickListener {
    companion object {
        const val TYPE_BACK = 0
        const val TYPE_NICE_INFO_INTEGRATION = 1
        const val TYPE_LOGOUT = 2
    }

    override fun onClick(p0: View?) {
        when (type) {
            TYPE_BACK -> {
                fragment.findNavController().popBackStack()
            }

            TYPE_NICE_INFO_INTEGRATION -> {
                AnalyticsTracker.get(DefaultSingleton)
                    .logEvent("enter_niceinfo_integration_from_profile", null)
                // Comparing with true sends both a false and an unset (null) flag to the recommend
                // route, so only a confirmed integration reaches the entry route.
                if (fragment.myPageViewModel.authenticated.value == true) {
                    fragment.findNavController().navigateTo("com.evvatec.catch://auth/entry")
                } else {
                    fragment.findNavController().navigateTo("com.evvatec.catch://auth/recommend")
                }
            }

            TYPE_LOGOUT -> {
                Airbridge.trackEvent(StandardEventCategory.SIGN_OUT)
                fragment.findNavController().navigateToDirections(
                    LogoutDialogDirections(LogoutDialog.Action.LOGOUT),
                    null
                )
            }

            else -> {
                // Leaving the membership reuses the logout dialog with another action
                Airbridge.trackEvent(StandardEventCategory.SIGN_OUT)
                fragment.findNavController().navigateToDirections(
                    LogoutDialogDirections(LogoutDialog.Action.SIGN_OUT),
                    null
                )
            }
        }
    }
}
