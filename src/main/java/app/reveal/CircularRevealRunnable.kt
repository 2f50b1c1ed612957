/*
 * Runnable that shows a view and plays a circular reveal from its centre, lasting the given
 * duration.
 */
package app.reveal

import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.max

class CircularRevealRunnable(val view: View, val duration: Long) : Runnable {
    override fun run() {
        // createCircularReveal fails on a detached view, so a detached view is left unchanged.
        if (view.isAttachedToWindow) {
            with (view) {
                visibility = View.VISIBLE
                // The end radius max(width, height) reaches the corners: for a 200×100 view the
                // corner is about 112 px from the centre, less than 200.
                ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, 0f, max(width, height).toFloat())

                    .apply {
                        this@CircularRevealRunnable.duration.let(this::setDuration)
                    }
                    .start()
            }
        }
    }
}
