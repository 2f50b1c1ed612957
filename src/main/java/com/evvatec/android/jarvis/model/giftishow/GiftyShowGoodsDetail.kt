/*
 * Holds one gift item's details and moves it between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR rebuilds the object through the
 * Parcel constructor, which reads them back in that same order. numberFormatPrice turns price into
 * a grouped display string.
 */
package com.evvatec.android.jarvis.model.giftishow

import android.os.Parcel
import android.os.Parcelable
import java.text.NumberFormat

data class GiftyShowGoodsDetail(
        val brandCode: String = "",
        val brandName: String = "",
        val goodsCode: String = "",
        val goodsName: String = "",
        val goodsImg250: String = "",
        val goodsImg500: String = "",
        val content: String = "",
        val price: Int = 0,
        val validPrdDate: Int = 0,
        val saleCount: Long = 0,
        val viewCount: Long = 0
) : Parcelable {

    /**
     * A new formatter for the default locale is built on each read, so 15000 shows as "15,000"
     * under an English locale.
     */
    val numberFormatPrice: String
        get() {
            val formatter = NumberFormat.getInstance()
            formatter.maximumFractionDigits = 0;
            return formatter.format(price)
        }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string falls back to
     * "", so the properties stay non-null.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt(),
            source.readInt(),
            source.readLong(),
            source.readLong()
    ) {
    }

    /**
     * This order must match the Parcel constructor. Changing or adding a field on one side only
     * would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandCode)
        dest.writeString(brandName)
        dest.writeString(goodsCode)
        dest.writeString(goodsName)
        dest.writeString(goodsImg250)
        dest.writeString(goodsImg500)
        dest.writeString(content)
        dest.writeInt(price)
        dest.writeInt(validPrdDate)
        dest.writeLong(saleCount)
        dest.writeLong(viewCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftyShowGoodsDetail> = object : Parcelable.Creator<GiftyShowGoodsDetail> {
            override fun createFromParcel(source: Parcel): GiftyShowGoodsDetail {
                return GiftyShowGoodsDetail(source)
            }

            override fun newArray(size: Int): Array<GiftyShowGoodsDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
