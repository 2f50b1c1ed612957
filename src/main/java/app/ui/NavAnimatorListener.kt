/*
 * Resumes the bottom-navigation animation coroutine once the animation ends, after updating the
 * save tooltip. If protection is disabled, it only resumes. Otherwise the tooltip is dismissed on
 * the point-up and non-tab screens. On main tabs it is shown above the bottom bar, but only while
 * loadingFlag is still false. The other callbacks are empty.
 */
package app.ui

import android.animation.Animator
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NavAnimatorListener(activity: MainActivity, cont: Continuation<Unit>, destId: Int)
    : Animator.AnimatorListener {

    val activity = activity
    val continuation = cont
    val destinationId = destId

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        if (!activity.protectionViewModel.isEnabled()) {
            continuation.resume(Unit)
        } else {
            if (destinationId == R.id.pointUpFragment) {
                activity.saveTooltip.dismiss()
            } else if (destinationId in MainActivity.mainTabDestinationIds) {
                // getAndSet returns the previous value and sets true, so only the first call with
                // the flag still false shows the tooltip.
                if (!activity.loadingFlag.getAndSet(true)) {
                    activity.saveTooltip.showAlignTop(activity.binding.bottomNav)
                }
            } else {
                activity.saveTooltip.dismiss()
            }
            continuation.resume(Unit)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
