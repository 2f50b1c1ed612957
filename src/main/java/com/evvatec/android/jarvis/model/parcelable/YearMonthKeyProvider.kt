/*
 * Maps YearMonth selection keys to positions and back. Keys come from the static
 * YearMonthAdapter.allMonths list, while positions come from the adapter instance passed in.
 */
package com.evvatec.android.jarvis.model.parcelable

import androidx.recyclerview.selection.ItemKeyProvider
import app.monthpicker.YearMonthAdapter

class YearMonthKeyProvider(private val yearMonthSelectionAdapter: YearMonthAdapter): ItemKeyProvider<YearMonth>(
    ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): YearMonth {
        return YearMonthAdapter.allMonths[position]
    }

    override fun getPosition(key: YearMonth): Int {
        // The reverse lookup goes through the adapter's positionOf rather than searching allMonths
        // directly.
        return yearMonthSelectionAdapter.positionOf(key)
    }
}
