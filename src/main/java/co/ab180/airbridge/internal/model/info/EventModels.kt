package co.ab180.airbridge.internal.model.info

import co.ab180.airbridge.ReferrerDetails
import com.google.gson.annotations.SerializedName

/** Kinds of events sent to the attribution server; custom events are UNDEFINED */
internal enum class EventType {
    UNDEFINED, ORGANIC_INSTALL, ORGANIC_OPEN, ORGANIC_REOPEN, DEEPLINK_INSTALL, DEEPLINK_OPEN, DEEPLINK_REOPEN,
    FOREGROUND, FOREGROUND_WITH_SESSION_EXPIRED, BACKGROUND, REGISTER_PUSH_TOKEN
}

/** Who made the event: the app, the SDK itself or a web page through the JavaScript interface */
enum class EventSource(val value: String) {
    USER("user"), SDK("sdk"), WEB_SDK("web_sdk")
}

internal enum class NetworkType { NONE, MOBILE, WIFI }

internal data class EventPayload(
    val category: String,
    val action: String?,
    val label: String?,
    val value: Number?,
    val semanticAttributes: Map<String, Any>?,
    val customAttributes: Map<String, Any>?
)

internal data class InstallReferrerInfo(
    val googleReferrer: ReferrerDetails?,
    val oneStoreReferrer: OneStoreReferrerDetails?,
    val huaweiReferrer: ReferrerDetails?
)

internal data class EventMeta(
    val sessionId: String,
    val sessionStartTimestamp: Long,
    val sessionTimeoutMilliSeconds: Long,
    val source: String,
    val deeplink: String?,
    val hasDeeplink: Boolean?,
    val installOs: Long,
    val installReferrerSourceClickTimestamp: Long?,
    val installReferrerSourceName: String?,
    val pushToken: String?,
    val pushTokenReceivedTimestamp: Long?,
    val referrerInfo: InstallReferrerInfo,
    val appMarketIdentifier: String?,
    val eventPayload: EventPayload?
)

/** The app as the attribution server knows it */
internal data class AppInfo2(val version: String, val build: String, val name: String)

/** The app as the log server knows it */
internal data class AppInfo(val name: String, val version: String, val packageName: String)

/** The device, its identifiers and its state when the event happened */
internal data class DeviceData(
    @SerializedName("deviceUUID") val deviceUuid: String,
    @SerializedName("appSessionID") val appSessionId: String,
    @SerializedName("gaid") val googleAdvertisingId: String?,
    val limitAdTracking: Boolean?,
    @SerializedName("oaid") val huaweiAdvertisingId: String?,
    val limitAdTrackingHuawei: Boolean?,
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val locale: String,
    val country: String,
    val language: String,
    val timezone: String,
    val deviceType: String,
    val network: String,
    val carrier: String,
    val carrierName: String,
    val bluetoothEnabled: Boolean,
    val screen: ScreenInfo,
    val orientation: Int,
    val location: co.ab180.airbridge.internal.scrapper.DeviceInfo.LocationInfo?
)

internal enum class LogLevel(val level: Int, val value: String) {
    VERBOSE(2, "verbose"), DEBUG(3, "debug"), INFO(4, "info"), WARN(5, "warning"), ERROR(6, "error"), FATAL(7, "fatal");

    companion object {
        fun fromInt(level: Int): LogLevel = values().firstOrNull { it.level == level } ?: if (level > 7) FATAL else VERBOSE
    }
}

internal data class ErrorInfo(val reportLevel: String, val message: String, @SerializedName("class") val clazz: String?)

internal data class ReportItem(
    val uuid: String,
    val sdkVersion: String,
    val platform: String,
    val errorInfo: ErrorInfo,
    val appInfo: AppInfo,
    val deviceInfo: DeviceData,
    val sentAt: Long
)
