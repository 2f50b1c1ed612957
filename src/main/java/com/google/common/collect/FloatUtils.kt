package com.google.common.collect

import android.content.res.Resources

/** Converts density-independent pixels to pixels at the screen's density. */
object FloatUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** As [dpToPx], rounded to the nearest pixel. */
    @JvmStatic
    fun roundDpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
