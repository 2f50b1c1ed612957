/*
 * Describes one month row to the RecyclerView selection library through its adapter position and
 * YearMonth key, and compares by value over both fields, so two details built for the same row at
 * the same position are equal.
 */
package app.monthpicker

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup

import com.evvatec.android.jarvis.model.parcelable.YearMonth

class YearMonthDetail(
    private val position: Int,
    private val yearMonth: YearMonth?
) : ItemDetailsLookup.ItemDetails<YearMonth>() {
    override fun getPosition(): Int = position
    override fun getSelectionKey(): YearMonth? = yearMonth
    /**
     * Returning true means a touch anywhere on the row counts toward selecting it.
     */
    override fun inSelectionHotspot(e: MotionEvent): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearMonthDetail) return false

        if (position != other.position) return false
        if (yearMonth != other.yearMonth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        // A null key adds 0, so details with no month differ only by position.
        result = 31 * result + (yearMonth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "YearMonthDetail(position=$position, yearMonth=$yearMonth)"
    }

}
