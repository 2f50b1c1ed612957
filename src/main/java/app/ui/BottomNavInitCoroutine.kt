/*
 * Shows or hides the bottom navigation bar for a new destination and suspends until its slide
 * animation ends. Dialog destinations are skipped. Main-tab destinations make the bar visible and
 * slide it to translationY 0, with delay and duration both config_navAnimTime. Other destinations
 * set it GONE and slide it down by its measured height with no delay. NavAnimatorListener resumes
 * the coroutine.
 */
package app.ui

import android.view.View
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import kotlin.coroutines.suspendCoroutine

suspend fun BottomNavInitCoroutine(activity: MainActivity, destId: Int) {
    with(activity) {
        // The match ignores case, so an entry name such as appUpdateDialog returns at once without
        // touching the bar.
        if (resources.getResourceEntryName(destId).contains("dialog", true)) return@with

        val visibility = when(destId in MainActivity.mainTabDestinationIds) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.bottomNav.visibility = visibility

        val duration = when(destId in MainActivity.mainTabDestinationIds) {
            true -> resources.getInteger(R.integer.config_navAnimTime).toLong()
            else -> 0L
        }
        suspendCoroutine<Unit> { cont ->
            with(binding.bottomNav) {
                animate().translationY(
                    when(destId in MainActivity.mainTabDestinationIds) {
                        false -> measuredHeight.toFloat()
                        else -> 0f
                    }
                ).setStartDelay(duration).setDuration(duration)
                    .setListener(NavAnimatorListener(activity, cont, destId)).start()
            }
        }
    }
}
