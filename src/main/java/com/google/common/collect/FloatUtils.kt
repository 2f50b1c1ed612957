package com.google.common.collect

import android.content.res.Resources

/** Converts density-independent pixels to pixels at the screen's density. */
object FloatUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
