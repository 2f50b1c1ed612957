package homeui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** The overlay above the partners' logos takes every touch, so the marquee can't be dragged. */
object PartnersTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
