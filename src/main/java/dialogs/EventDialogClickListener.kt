/*
 * Handles taps on the event popup's buttons, choosing the action by type. Type 0 logs the tap to
 * Firebase Analytics and Airbridge and navigates to the catch care deep link. Type 1 stores
 * today's date as the popup's ignored date and closes the dialog. Any other type only closes the
 * dialog.
 */
package dialogs

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.ui.navigateTo
import app.ui.resolveStartDestination
import app.util.PreferenceStore
import co.ab180.airbridge.Airbridge
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.dialog.EventDialog
import java.util.Date

class EventDialogClickListener(private val dialog: EventDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                Firebase.analytics.logEvent("popup_catch_care", null)
                Airbridge.trackEvent("home_popup", "event", "catch_care")
                val navController = dialog.findNavController()
                val startDestination = navController.resolveStartDestination()
                // Popping up to the start destination with inclusive false clears every screen
                // above the start destination but keeps it, so back from the event screen returns
                // there. The event screen slides in from the bottom and slides back out on pop.
                val options = navOptions {
                    popUpTo(startDestination) { inclusive = false }
                    anim {
                        enter = R.anim.nav_slide_in_from_bottom
                        exit = R.anim.nav_hold
                        popExit = R.anim.nav_slide_out_to_bottom
                    }
                }
                navController.navigateTo("com.evvatec.catch://event/catch/care", options)
            }
            1 -> {
                // The date is stored as text formatted by PreferenceStore.dateFormat and is taken
                // from the moment of the tap.
                PreferenceStore.putString2(
                    "property_event_popup_ignored_date",
                    PreferenceStore.dateFormat.format(Date(System.currentTimeMillis()))
                )
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
