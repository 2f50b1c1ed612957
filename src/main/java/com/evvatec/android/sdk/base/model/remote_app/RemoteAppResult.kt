/*
 * Carries one app's package id, installer, version code and version name as a Parcelable so it can
 * cross process boundaries. writeToParcel and readFromParcel use the same field order: packageId,
 * installer, versionCode, versionName. Changing one side without the other would misalign every
 * later read.
 */
package com.evvatec.android.sdk.base.model.remote_app

import android.os.Parcel
import android.os.Parcelable

class RemoteAppResult() : Parcelable {
    var packageId: String = ""
    var installer: String? = null
    var versionCode = 0L
    var versionName = ""

    override fun describeContents() = 0

    /**
     * apk 파일 정보를 생성 한다.
     * @param packageId 패키지 아이디
     * @param installer 인스톨러 아이디
     * @param versionCode 버전 코드
     * @param versionName 버전 이름
     */
    constructor(
        packageId: String,
        installer: String?,
        versionCode: Long,
        versionName: String
    ) : this() {
        this.packageId = packageId
        this.installer = installer
        this.versionCode = versionCode
        this.versionName = versionName
    }

    private constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        // A null string read back becomes empty, so packageId and versionName are never null after
        // unparceling. installer keeps a null value.
        this.packageId = parcel.readString() ?: ""
        this.installer = parcel.readString()
        this.versionCode = parcel.readLong()
        this.versionName = parcel.readString() ?: ""
    }

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeString(packageId)
        outParcel.writeString(installer)
        outParcel.writeLong(versionCode)
        outParcel.writeString(versionName)
    }

    companion object CREATOR : Parcelable.Creator<RemoteAppResult> {
        override fun createFromParcel(parcel: Parcel) = RemoteAppResult(parcel)
        /**
         * Each slot of the array is filled with an empty instance rather than left null.
         */
        override fun newArray(size: Int) =
            Array(size) { RemoteAppResult() }

    }

}
