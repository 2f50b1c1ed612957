/*
 * Selects the given menu item on the activity's bottom navigation bar without suspending.
 */
package app.ui

import com.evvatec.android.jarvis.component.MainActivity

suspend fun BottomNavSelectCoroutine(activity: MainActivity, itemId: Int) {
    activity.binding.bottomNav.selectedItemId = itemId
}
