package com.evvatec.android.jarvis.component.entry

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evvatec.android.jarvis.R

/** The entry screen's actions that carry arguments (entry_graph). */
object EntryFragmentDirections {
    private data class ActionEntryFragmentToAppUpdateNavigation(val url: String, val force: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.action_entryFragment_to_appUpdateNavigation
        override val arguments: Bundle get() = Bundle().apply {
            putString("url", url)
            putBoolean("force", force)
        }
    }

    fun actionEntryFragmentToAppUpdateNavigation(url: String, force: Boolean): NavDirections =
        ActionEntryFragmentToAppUpdateNavigation(url, force)
}
