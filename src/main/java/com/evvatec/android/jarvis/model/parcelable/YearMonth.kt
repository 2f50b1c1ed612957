/*
 * Parcelable year-and-month value with value equality, used as a selection key. The year is
 * written before the month and read back in the same order.
 */
package com.evvatec.android.jarvis.model.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R

class YearMonth(val year: Int, val month: Int):
    Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<YearMonth> = object : Parcelable.Creator<YearMonth> {
            override fun createFromParcel(source: Parcel): YearMonth = YearMonth(source)
            override fun newArray(size: Int): Array<YearMonth?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel): this(
        source.readInt(),
        source.readInt()
    )

    override fun equals(other: Any?): Boolean {
        return other is YearMonth && year == other.year && month == other.month
    }

    /**
     * Formats through the select_year_month_item string resource, so the application context must
     * be available.
     */
    fun getDisplayName(): String {
        return MainApplication.getApplicationContext().getString(R.string.select_year_month_item, year.toString(), month.toString())
    }

    override fun hashCode(): Int {
        // Concatenates the decimal digits, so year 2023 and month 4 give "20234" and a hash of
        // 20234; equal values always give equal hashes.
        return (year.toString() + month.toString()).toInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
    }

    override fun describeContents(): Int = 0
}
