/*
 * Navigation animation lambda that assigns the AnimBuilder's a, b and c to the
 * slide-in-from-bottom, hold and slide-out-to-bottom animations.
 */
package app.ui

import androidx.navigation.AnimBuilder
import com.evvatec.android.jarvis.R
import kotlin.jvm.internal.Lambda

val SlideAnimBuilder = object: Lambda<Unit>(1), (AnimBuilder) -> Unit {
    override fun invoke(receiver: AnimBuilder) {
        with(receiver) {
            a = R.anim.nav_slide_in_from_bottom
            b = R.anim.nav_hold
            c = R.anim.nav_slide_out_to_bottom
        }
    }
}
