/*
 * One-shot global layout listener. On the first layout pass it registers the kind-1
 * NavDestinationListener, then removes itself from the bottom bar's view tree observer so
 * registration happens only once.
 */
package app.ui

import android.view.ViewTreeObserver
import com.evvatec.android.jarvis.component.MainActivity

class NavInitLayoutListener(activity: MainActivity): ViewTreeObserver.OnGlobalLayoutListener {
    val activity = activity

    override fun onGlobalLayout() {
        activity.navController.addOnDestinationChangedListener(NavDestinationListener(activity, 1))
        activity.binding.bottomNav.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
