/*
 * Keeps a navigation bar's checked item in step with the controller's current destination, holding
 * the bar only weakly so the view can still be collected.
 */
package ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Checks the menu item matching the current destination; unregisters itself once the view is gone.
 */
class MenuSelectionListener(
    val menuViewRef: WeakReference<NavigationBarView>,
    val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination,
                                      arguments: Bundle?) {
        val menu = menuViewRef.get()?.menu ?: run {
            // Removing itself here stops a collected bar from receiving further destination
            // callbacks.
            navController.removeOnDestinationChangedListener(this@MenuSelectionListener)
            return
        }

        for (index in 0 until menu.size()) {
            val menuItem = menu.getItem(index)

            // Parent ids match too, so an item stays checked while inside its nested graph.
            if (hasDestinationId(destination, menuItem.itemId)) {
                menuItem.isChecked = true
            }
        }
    }
}
