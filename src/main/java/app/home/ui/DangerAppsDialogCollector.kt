/*
 * Opens the detected-danger-apps dialog from the home fragment each time a Boolean is collected,
 * whatever its value, so any filtering has to happen in the flow upstream.
 */
package app.home.ui

import androidx.navigation.fragment.findNavController
import app.ui.navigateToId
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.home.HomeFragment

class DangerAppsDialogCollector(val fragment: HomeFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(detected: Boolean) = onDangerAppsDetected()

    fun onDangerAppsDetected() {
        fragment.findNavController().navigateToId(R.id.action_homeFragment_to_detectedDangerAppsDialog)
    }
}
