/*
 * Holds a settings bundle (request period, filter level, two status codes and a last update time)
 * that can be passed through an Android Parcel. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order, two ints, two longs and then the enum name, because a
 * Parcel is read back by position. When the period or level is missing, the secondary constructor
 * falls back to 3000 and VALID, and the parcel reader falls back to VALID.
 */
package com.evvatec.android.sdk.base.model.config

import android.os.Parcel
import android.os.Parcelable

import com.evvatec.android.sdk.base.model.FakeAppResultStatus

// 시스템 설정 객체
class SystemConfig() : Parcelable {
    /**
     * 요청 주기
     * - 기본값: 3000
     */
    var requestPeriod = 3000L

    /**
     * 필터 레벨
     */
    var filterLevel: FakeAppResultStatus = FakeAppResultStatus.VALID

    /**
     * fake app status
     */
    var fakeAppStatus: Int = 0

    /**
     * remote app status
     */
    var remoteAppStatus: Int = 0


    /**
     * 최종업데이트 시간
     */
    var lastUpdateTime: Long = 0L

    override fun describeContents() = 0

    private fun readFromParcel(parcel: Parcel) {
        this.fakeAppStatus = parcel.readInt()
        this.remoteAppStatus = parcel.readInt()
        this.lastUpdateTime = parcel.readLong()
        this.requestPeriod = parcel.readLong()
        // The enum travels as its name. A null string gives VALID, while a name not in
        // FakeAppResultStatus makes valueOf throw IllegalArgumentException.
        this.filterLevel = parcel.readString()?.let {
            FakeAppResultStatus.valueOf(it)
        } ?: FakeAppResultStatus.VALID
    }

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeInt(this.fakeAppStatus)
        outParcel.writeInt(this.remoteAppStatus)
        outParcel.writeLong(this.lastUpdateTime)
        outParcel.writeLong(this.requestPeriod)
        outParcel.writeString(this.filterLevel.name)
    }

    private constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    constructor(
        fakeAppStatus: Int,
        remoteAppStatus: Int,
        lastUpdateTime: Long,
        requestPeriod: Long?,
        filterLevel: FakeAppResultStatus?
    ) : this() {
        this.fakeAppStatus = fakeAppStatus
        this.remoteAppStatus = remoteAppStatus
        this.lastUpdateTime = lastUpdateTime
        // Passing null keeps the same 3000 default as the field initializer.
        this.requestPeriod = requestPeriod ?: 3000L
        this.filterLevel = filterLevel ?: FakeAppResultStatus.VALID
    }

    companion object CREATOR : Parcelable.Creator<SystemConfig> {
        override fun createFromParcel(parcel: Parcel): SystemConfig {
            return SystemConfig(parcel)
        }

        override fun newArray(size: Int): Array<SystemConfig?> {
            // Each slot gets a default-constructed instance instead of null.
            return Array(size) { SystemConfig() }
        }
    }
}
