/*
 * Base dialog fragment that fills the screen with a transparent window and slides its content
 * vertically in and out. Subclasses supply contentView and topContentView; both default to null,
 * which skips the animations and the click handler. onStart hides contentView and waits for a
 * layout pass to slide it up from below. Back presses and dismissWithAnimation slide it down
 * before navigating up.
 */
package dialogs

import android.animation.Animator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.UsageStatsAccessClickListener
import com.evvatec.android.jarvis.R

open class FullScreenDialogFragment : DialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    open val topContentView: View?
        get() = null

    open val contentView: View?
        get() = null

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    /**
     * Slides contentView down by its own measured height over 50 ms and navigates up only when the
     * animation ends. With no contentView the chain yields null, and the elvis navigates up at
     * once.
     */
    fun dismissWithAnimation() {
        contentView?.animate()?.translationY(contentView!!.measuredHeight.toFloat())
            ?.setDuration(50L)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    findNavController().navigateUp()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })?.start() ?: findNavController().navigateUp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Subclassing Dialog makes back presses run the slide-out instead of closing the dialog
        // straight away.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissWithAnimation()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Colour 0 is fully transparent, so the screen behind shows around the fragment's views.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        contentView?.run {
            // Kept hidden until the slide-in starts, so the view doesn't flash at its final place
            // before the first layout sets the offset.
            visibility = View.GONE
            viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutAnimator(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topContentView?.setOnClickListener(UsageStatsAccessClickListener(this))
    }

    /**
     * Fires on every global layout until its animation ends. Each time it moves the view down by
     * its measured height, which is known only after layout, and then slides it back to 0 over 100
     * ms.
     */
    class GlobalLayoutAnimator(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.translationY = view.measuredHeight.toFloat()
            view.animate().translationY(0F).setDuration(100L)
                .setListener(AnimationEndListener(view, this)).start()
        }

        class AnimationEndListener(
            private val view: View,
            private val layoutAnimator: GlobalLayoutAnimator
        ) : Animator.AnimatorListener {
            /**
             * Removing the listener here stops later layouts from restarting the slide-in.
             */
            override fun onAnimationEnd(animation: Animator) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(layoutAnimator)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
