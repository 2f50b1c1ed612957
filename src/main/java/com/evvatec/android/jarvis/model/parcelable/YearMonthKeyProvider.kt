package com.evvatec.android.jarvis.model.parcelable

import l1.r_2
import app.monthpicker.YearMonthAdapter

class YearMonthKeyProvider(private val yearMonthSelectionAdapter: YearMonthAdapter): r_2<YearMonth>(
    1) {

    override fun getKey(position: Int): YearMonth {
        return YearMonthAdapter.allMonths[position]
    }

    override fun getPosition(key: YearMonth): Int {
        return yearMonthSelectionAdapter.positionOf(key)
    }
}
