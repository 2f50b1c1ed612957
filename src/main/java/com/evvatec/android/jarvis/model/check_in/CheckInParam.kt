/*
 * Bundles app, device, network and locale details for a check-in; referrer, adid and the
 * WhiteAppInfo list may be null.
 */
package com.evvatec.android.jarvis.model.check_in

data class CheckInParam(
    val app: AppInfo,
    val deviceId: String,
    val ipAddress: String,
    val locale: String,
    val uniqueDeviceId: String,
    val manufacturer: String,
    val brand: String,
    val model: String,
    val sdkVersion: Int,
    val referrer: String?,
    val adid: String?,
    val whiteAppInfo: List<WhiteAppInfo>?,
)
