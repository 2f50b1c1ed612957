/*
 * Turns newline-separated text into spannable text with a bullet on each line, or, for a tile
 * page, the first line bolded as a heading instead.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.StyleSpan

// 줄 단위로 나눈 문자열을 불릿 포인트 목록으로 변환 (isTilePage면 첫 줄은 굵은 제목으로)
fun String.toBulletSpannable(isTilePage: Boolean): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    // Empty lines are kept, so "a\n" yields a second, empty bulleted line.
    this.split("\n").forEachIndexed { index, text ->
        val start = builder.length
        if (isTilePage && index == 0) {
            builder.append(SpannableString(text + "\n"))
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(SpannableString(text + "\n"))
            // The span covers the appended newline, so the bullet applies to the whole paragraph.
            builder.setSpan(BulletSpan(10), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
