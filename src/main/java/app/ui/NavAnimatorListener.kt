package app.ui

import android.animation.Animator
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.skydoves.balloon.Balloon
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
                activity.saveTooltip.value.n()
            } else if (destinationId in MainActivity.mainTabDestinationIds) {
                if (!activity.loadingFlag.getAndSet(true)) {
                    Balloon.v(activity.saveTooltip.value, activity.binding.bottomNav, 0, 0, 6)
                }
            } else {
                activity.saveTooltip.value.n()
            }
            continuation.resume(Unit)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
