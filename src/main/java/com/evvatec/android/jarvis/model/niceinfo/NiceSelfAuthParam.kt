/*
 * Carries the four self-auth request fields and implements Parcelable by hand, so an instance can
 * be written to and rebuilt from a Parcel.
 */
package com.evvatec.android.jarvis.model.niceinfo

import android.os.Parcel
import android.os.Parcelable

/**
 * 본인인증 api 파라미터
 * @property rrn 주민번호
 * @property name 이름
 * @property mobileCo 통신사
 * @property mobileNo 전화번호
 */
data class NiceSelfAuthParam(private val rrn: String, private val name: String, private val mobileCo: String, private val mobileNo: String) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null read becomes an empty
     * string, so every property stays non-null.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    /**
     * Writes rrn, name, mobileCo, then mobileNo; changing this order breaks the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rrn)
        writeString(name)
        writeString(mobileCo)
        writeString(mobileNo)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NiceSelfAuthParam> = object : Parcelable.Creator<NiceSelfAuthParam> {
            override fun createFromParcel(source: Parcel): NiceSelfAuthParam = NiceSelfAuthParam(source)
            override fun newArray(size: Int): Array<NiceSelfAuthParam?> = arrayOfNulls(size)
        }
    }


}
