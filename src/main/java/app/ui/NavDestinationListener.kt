/*
 * Reacts to destination changes in one of two modes chosen by kind. Kind 0 adjusts the activity
 * window and analytics. Outside the entry and app-update screens, it drops FLAG_LAYOUT_NO_LIMITS
 * and sets a white background. It reports main-tab visits to Airbridge, and enables FLAG_SECURE
 * only on authentication destinations. Any other kind forwards the destination id to the
 * activity's navigation view model.
 */
package app.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import co.ab180.airbridge.Airbridge
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import java.util.Locale

class NavDestinationListener: NavController.OnDestinationChangedListener {
    constructor(activity: MainActivity, kind: Int) {
        this.kind = kind
        this.activity = activity
    }

    val kind: Int
    val activity: MainActivity

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (kind) {
            0 -> {
                with(activity) {
                    if (!arrayOf(
                            R.id.entryFragment,
                            R.id.appUpdateDialog)
                            .contains(destination.id)
                    ) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                        window.setBackgroundDrawableResource(R.color.white_001)
                    }

                    if (destination.id in MainActivity.mainTabDestinationIds) {
                        // The event name is derived from the resource entry name. "Fragment" is
                        // removed ignoring case, an underscore is inserted before each capital
                        // that follows a letter, and the result is lowercased. For example,
                        // myPageFragment becomes myPage, then my_Page, then my_page.
                        Airbridge.trackEvent(resources.getResourceEntryName(destination.id)
                            .replace("Fragment", "", true)
                            .replace(Regex("(?<=[a-zA-Z])[A-Z]")) { "_" + it.value }
                            .lowercase(Locale.ROOT))
                    }

                    if (destination.id in MainActivity.authDestinationIds) {
                        // FLAG_SECURE keeps authentication screens out of screenshots. It is
                        // cleared on every other destination so it does not linger.
                        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
            }
            else -> activity.navViewModel.onDestinationChanged(destination.id)
        }
    }
}
