package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.internal.model.info.NetworkType

/**
 * Facts about the app and the device, read from the platform (see [DeviceInfoImpl]).
 */
internal interface DeviceInfo {
    fun getAppVersionCode(): Long
    fun getAppVersionName(): String
    fun getPackageName(): String
    fun getDeviceManufacturer(): String
    fun getDeviceModel(): String
    fun getOsVersion(): String
    fun isBluetoothEnabled(): Boolean
    fun getLastKnownLocation(): LocationInfo?
    fun getScreenMetrics(): ScreenMetrics
    fun getCountryCode(): String
    fun getLanguageCode(): String
    fun getLocaleTag(): String
    fun getTimeZoneId(): String
    fun getDeviceType(): String
    fun getFirstInstallTime(): Long
    fun getNetworkType(): NetworkType
    fun getSimOperator2(): String
    fun getSimOperatorName2(): String

    data class LocationInfo(val latitude: Double, val longitude: Double, val altitude: Double, val speed: Float)

    data class ScreenMetrics(val width: Int, val height: Int, val densityDpi: Int, val orientation: Int)
}
