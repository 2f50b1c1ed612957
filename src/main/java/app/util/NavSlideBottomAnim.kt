/*
 * Animation preset that slides a screen up from the bottom on enter and back down on pop, while
 * the revealed screen holds still.
 */
package app.util

import androidx.navigation.AnimBuilder
import com.evvatec.android.jarvis.R

object NavSlideBottomAnim : (AnimBuilder) -> Unit {
	override fun invoke(builder: AnimBuilder) {
		builder.apply {
			enter = R.anim.nav_slide_in_from_bottom
			popEnter = R.anim.nav_hold
			popExit = R.anim.nav_slide_out_to_bottom
		}
	}
}
