package app.protect

import android.view.LayoutInflater
import android.view.ViewGroup

/** The layout inflater of a parent view's context, for inflating its children. */
object ViewUtils {
    @JvmStatic
    fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
