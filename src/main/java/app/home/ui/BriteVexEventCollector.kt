package app.home.ui

import androidx.navigation.fragment.findNavController
import ui.navigateToId
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.home.HomeFragment

class BriteVexEventCollector(val fragment: HomeFragment) {

    var enabled: Boolean = false
    fun onBriteVexEnabled() {
        if (!enabled) return
        fragment.findNavController().navigateToId(R.id.action_homeFragment_to_eventDialog)
    }
}
