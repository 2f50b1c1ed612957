/*
 * Works as a suspend collector of Boolean values. Each value is stored in enabled, and a true
 * value opens the event dialog from the home fragment. Calling onBriteVexEnabled again repeats
 * that navigation only while the last value was true.
 */
package app.home.ui

import androidx.navigation.fragment.findNavController
import app.ui.navigateToId
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.home.HomeFragment

class BriteVexEventCollector(val fragment: HomeFragment) : suspend (Boolean) -> Unit {

    var enabled: Boolean = false

    override suspend fun invoke(needed: Boolean) {
        enabled = needed
        onBriteVexEnabled()
    }

    fun onBriteVexEnabled() {
        if (!enabled) return
        fragment.findNavController().navigateToId(R.id.action_homeFragment_to_eventDialog)
    }
}
