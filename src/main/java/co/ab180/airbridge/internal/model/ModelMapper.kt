package co.ab180.airbridge.internal.model

import co.ab180.airbridge.ReferrerDetails
import co.ab180.airbridge.internal.model.info.DeviceData
import co.ab180.airbridge.internal.model.info.OneStoreReferrerDetails
import co.ab180.airbridge.internal.model.info.ScreenInfo
import co.ab180.airbridge.internal.model.info.UserInfo
import co.ab180.airbridge.internal.scrapper.DeviceInfo
import co.ab180.airbridge.internal.scrapper.InstallReferrerSource
import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore
import java.security.MessageDigest

/** Turns what the SDK stores and scraps into the models sent to the servers */
internal object ModelMapper {

    /** With hashing on, email and phone leave the device as SHA-256 hex digests */
    fun toUserInfo(store: AirbridgeUserStore, hashEnabled: Boolean): UserInfo {
        val hash = { value: String? -> if (hashEnabled && value != null) sha256(value) else value }
        return UserInfo(store.getId(), hash(store.getEmail()), hash(store.getPhone()), store.getAlias(), store.getAttributes(), hashEnabled)
    }

    fun toReportData(
        deviceInfo: DeviceInfo,
        deviceId: String,
        instanceId: String,
        advertisingId: String?,
        isLimitedAdTracking: Boolean?,
        huaweiAdvertisingId: String?,
        isLimitedAdTrackingHuawei: Boolean?,
        isLocationCollectionEnabled: Boolean
    ): DeviceData {
        val screen = deviceInfo.getScreenMetrics()
        return DeviceData(
            deviceUuid = deviceId,
            appSessionId = instanceId,
            googleAdvertisingId = advertisingId,
            limitAdTracking = isLimitedAdTracking,
            huaweiAdvertisingId = huaweiAdvertisingId,
            limitAdTrackingHuawei = isLimitedAdTrackingHuawei,
            manufacturer = deviceInfo.getDeviceManufacturer(),
            model = deviceInfo.getDeviceModel(),
            osVersion = deviceInfo.getOsVersion(),
            locale = deviceInfo.getLocaleTag(),
            country = deviceInfo.getCountryCode(),
            language = deviceInfo.getLanguageCode(),
            timezone = deviceInfo.getTimeZoneId(),
            deviceType = deviceInfo.getDeviceType(),
            network = deviceInfo.getNetworkType().name.lowercase(),
            carrier = deviceInfo.getSimOperator2(),
            carrierName = deviceInfo.getSimOperatorName2(),
            bluetoothEnabled = deviceInfo.isBluetoothEnabled(),
            screen = ScreenInfo(screen.width, screen.height, screen.densityDpi),
            orientation = screen.orientation,
            location = if (isLocationCollectionEnabled) deviceInfo.getLastKnownLocation() else null
        )
    }

    fun toGoogleReferrerData(referrer: InstallReferrerSource.GoogleReferrer) =
        ReferrerDetails(referrer.referrer, referrer.clickTime, referrer.installBeginTime)

    fun toOneStoreReferrerData(referrer: InstallReferrerSource.OneStoreReferrer) =
        OneStoreReferrerDetails(null, referrer.referrer, referrer.clickTime, referrer.installBeginTime)

    fun toHuaweiReferrerData(referrer: InstallReferrerSource.HuaweiReferrer) =
        ReferrerDetails(referrer.referrer, 0, referrer.installBeginTime)

    private fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
