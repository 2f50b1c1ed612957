/*
 * Carries a vendor id and display name across Parcel boundaries, and Android rebuilds instances
 * through CREATOR. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.evvatec.android.jarvis.model.parcelable

import android.os.Parcel
import android.os.Parcelable

class MobileVendor(val vendorId: String, val displayName: String) : Parcelable{

    /**
     * Reads the fields in the order they were written, and a null string becomes empty so both
     * fields stay non-null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        )


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MobileVendor> = object : Parcelable.Creator<MobileVendor> {
            override fun createFromParcel(source: Parcel): MobileVendor {
                return MobileVendor(source)
            }

            override fun newArray(size: Int): Array<MobileVendor?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vendorId)
        dest.writeString(displayName)
    }
}
