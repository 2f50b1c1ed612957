package protect

import android.view.View

/** Swallows long clicks (the result tabs show no tooltip). */
class LongClickBlocker private constructor() : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true

    companion object {
        val instance = LongClickBlocker()
    }
}
