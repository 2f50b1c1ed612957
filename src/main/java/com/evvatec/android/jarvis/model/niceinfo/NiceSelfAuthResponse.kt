/*
 * Carries the request and response sequence ids and implements Parcelable by hand so they can pass
 * through a Parcel.
 */
package com.evvatec.android.jarvis.model.niceinfo

import android.os.Parcel
import android.os.Parcelable

data class NiceSelfAuthResponse(val reqSeqId: String, val resSeqId: String) : Parcelable {
    /**
     * Reads reqSeqId before resSeqId to match writeToParcel; a null read becomes an empty string.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(reqSeqId)
        writeString(resSeqId)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field that Android finds by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NiceSelfAuthResponse> = object : Parcelable.Creator<NiceSelfAuthResponse> {
            override fun createFromParcel(source: Parcel): NiceSelfAuthResponse = NiceSelfAuthResponse(source)
            override fun newArray(size: Int): Array<NiceSelfAuthResponse?> = arrayOfNulls(size)
        }
    }
}
