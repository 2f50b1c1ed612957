/*
 * Animation preset that slides a screen in from the right and out to the right on pop, while the
 * revealed screen holds still.
 */
package app.util

import androidx.navigation.AnimBuilder
import com.evvatec.android.jarvis.R

//SlideAnimation
object NavSlideRightAnim : (AnimBuilder) -> Unit {
	override fun invoke(builder: AnimBuilder) {
		builder.apply {
			enter = R.anim.nav_slide_in_from_right
			popEnter = R.anim.nav_hold
			popExit = R.anim.nav_slide_out_to_right
		}
	}
}
