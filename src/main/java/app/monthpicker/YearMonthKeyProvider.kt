/*
 * Turns a touch point into selection details for the row under it, and `mode` picks the row type:
 * 0 reads month rows and any other value reads vendor rows. Both branches take the position and
 * key from the row's data binding instead of asking the adapter. A null result tells the selection
 * library that the touch hit no item.
 */
package app.monthpicker

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.evvatec.android.jarvis.model.parcelable.YearMonth

import ui.vendor.MobileVendorDetails
import ui.vendor.VendorSelectionAdapter

class YearMonthKeyProvider(private val recyclerView: RecyclerView, private val mode: Int) :
    ItemDetailsLookup<YearMonth>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<YearMonth>? {
        when (mode) {
            0 -> {
                val view = recyclerView.findChildViewUnder(e.x, e.y)
                // If the holder under the point is not a MonthViewHolder, the `as?` cast yields
                // null and the touch counts as hitting no item.
                return  if (view != null) (recyclerView.getChildViewHolder(view) as? YearMonthAdapter.MonthViewHolder)?.let {
                    YearMonthDetail(
                        it.binding.selectedPosition,
                        it.binding.yearMonth
                    )
                } else {
                    // No child view under the point, such as a touch in padding or empty space
                    // below the last row.
                    null
                }
            }
            else -> {
                val view = recyclerView.findChildViewUnder(e.x, e.y)
                // This is the same lookup for vendor rows: a holder of any other type also yields
                // null.
                return  if (view != null) (recyclerView.getChildViewHolder(view) as? VendorSelectionAdapter.VendorViewHolder)?.let {
                    @Suppress("UNCHECKED_CAST")
                    (MobileVendorDetails(
                        it.binding.selectedPosition,
                        it.binding.vendor
                    ) as ItemDetails<YearMonth>)
                } else {
                    null
                }
            }
        }
    }
}
