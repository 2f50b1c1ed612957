package co.ab180.airbridge.internal.scrapper

/**
 * Identifiers of this device and app run: the SDK's own device UUID, the run's id, and the
 * advertising ids of Google Play services and Huawei Mobile Services where present.
 */
interface AdvertisingIdSource {
    val appSessionId: String
    fun getUUID(): String
    suspend fun getGoogleAdvertisingId(): AdvertisingIdResult?
    suspend fun getHuaweiAdvertisingId(): AdvertisingIdResult?
    fun clearCache()

    data class AdvertisingIdResult(val advertisingId: String, val isLimitAdTrackingEnabled: Boolean)
}
