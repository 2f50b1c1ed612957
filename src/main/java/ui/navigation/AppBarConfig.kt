/*
 * Holds app-bar settings: top-level destination ids, an optional drawer and an optional
 * navigate-up handler.
 */
package ui.navigation

import androidx.customview.widget.Openable

class AppBarConfig(
        val topLevelIds: Set<Int>,
        val drawerLayout: Openable?,
        val navigateUpListener: NavigateUpListener?
) {
    interface NavigateUpListener {
        fun onNavigateUp(): Boolean
    }
}
