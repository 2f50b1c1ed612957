/*
 * Carries the outcome for one application detected on the device, so it can cross component
 * boundaries as a Parcelable. It holds the package id, installer, version, a FakeAppResultStatus,
 * a reason code, a user-allowed flag, and creation and modification dates. A fresh instance starts
 * with empty strings, IN_PROGRESS and the current time for both dates. writeToParcel and
 * readFromParcel walk the nine fields in one fixed order, so any change to one must be mirrored in
 * the other.
 */
package com.evvatec.android.sdk.base.model.fake_app

import android.os.Parcel
import android.os.Parcelable

import com.evvatec.android.sdk.base.model.FakeAppResultStatus

import java.util.Date

/**
 * - 단말에서 감지한 어플리케이션의 결과에 대한 클래스
 */
class FakeAppResult() : Parcelable {
    /**
     * 패키지이름, id
     */
    var packageId = ""

    /**
     * 버전이름
     */
    var versionName = ""

    /**
     * 결과 상태
     */
    var result = FakeAppResultStatus.IN_PROGRESS

    /**
     * 사유를 나타내는 코드
     */
    var reasonCode: String
        get() {
            return field
        }

    /**
     * 생성된 날짜
     */
    var createdAt = Date()

    /**
     * 수정된 날짜
     */
    var modifiedAt = Date()

    // installer information
    var installer: String? = null

    // versionCode
    var versionCode: Long = 0

    // user Allowed
    var isUserAllowed: Boolean = false

    init {
        // reasonCode has a custom getter and no initializer, so it must be assigned here to get
        // its empty starting value.
        reasonCode = ""
    }

    override fun describeContents() = 0

    private fun readFromParcel(parcel: Parcel) {
        this.packageId = parcel.readString() ?: ""
        this.installer = parcel.readString()
        this.versionCode = parcel.readLong()
        this.versionName = parcel.readString() ?: ""
        // A null name maps back to IN_PROGRESS. A name unknown to the enum makes valueOf throw.
        this.result = parcel.readString()?.let {
            FakeAppResultStatus.valueOf(it)
        } ?: FakeAppResultStatus.IN_PROGRESS
        this.reasonCode = parcel.readString() ?: ""
        // The flag was written as 1 or 0, so any nonzero value reads as true.
        this.isUserAllowed = parcel.readInt() != 0
        // Both dates arrive as serialized objects. The cast relies on writeToParcel having written
        // the non-null Date fields in this position.
        this.createdAt = parcel.readSerializable() as Date
        this.modifiedAt = parcel.readSerializable() as Date
    }

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeString(this.packageId)
        outParcel.writeString(this.installer)
        outParcel.writeLong(this.versionCode)
        outParcel.writeString(this.versionName)
        outParcel.writeString(this.result.name)
        outParcel.writeString(this.reasonCode)
        outParcel.writeInt(if (this.isUserAllowed) 1 else 0)
        outParcel.writeSerializable(this.createdAt)
        outParcel.writeSerializable(this.modifiedAt)
    }

    private constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    constructor(
        packageId: String,
        installer: String?,
        versionCode: Long,
        versionName: String,
        result: FakeAppResultStatus,
        reasonCode: String,
        isUserAllowed: Boolean,
        createdAt: Date,
        modifiedAt: Date
    ) : this() {
        this.packageId = packageId
        this.installer = installer
        this.versionCode = versionCode
        this.versionName = versionName
        this.result = result
        this.reasonCode = reasonCode
        this.isUserAllowed = isUserAllowed
        this.createdAt = createdAt
        this.modifiedAt = modifiedAt
    }

    companion object CREATOR : Parcelable.Creator<FakeAppResult> {
        override fun createFromParcel(parcel: Parcel): FakeAppResult {
            return FakeAppResult(parcel)
        }

        override fun newArray(size: Int): Array<FakeAppResult?> {
            // Slots are filled with default instances rather than null.
            return Array(size) { FakeAppResult() }
        }
    }
}
