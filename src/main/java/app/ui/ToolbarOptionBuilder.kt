package app.ui

import androidx.navigation.AnimBuilder

/** The animations of the move to the home tab: the new screen fades in over the old one. */
class ToolbarOptionBuilder private constructor() : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        anim.enter = android.R.anim.fade_in
        anim.exit = android.R.anim.fade_out
    }

    companion object {
        val instance = ToolbarOptionBuilder()
    }
}
