/*
 * Parcelable pairing a reward type with a point count. It is written as the enum name followed by
 * an int and read back in that same order through CREATOR.
 */
package com.evvatec.android.jarvis.model.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.evvatec.android.jarvis.component.dialog.RewardPointDialog

data class RewardData(
    val type: RewardPointDialog.RewardType,
    val point: Int): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RewardData> = object : Parcelable.Creator<RewardData> {
            override fun createFromParcel(source: Parcel): RewardData = RewardData(source)
            override fun newArray(size: Int): Array<RewardData?> = arrayOfNulls(size)
        }
    }

    /**
     * A null type name falls back to SNS_LOGIN, while a name that matches no constant makes
     * valueOf throw IllegalArgumentException.
     */
    constructor(source: Parcel): this(
        source.readString()?.let { RewardPointDialog.RewardType.valueOf(it) }
            ?: RewardPointDialog.RewardType.SNS_LOGIN,
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(point)
    }

    override fun describeContents(): Int = 0
}
