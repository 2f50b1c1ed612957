/*
 * Exposes device identifiers, install referrer details, attribution results and alias settings by
 * delegating to four injected sources. Each query has a suspend form and a callback form. The
 * callback form launches the suspend form on GlobalScope with Dispatchers.IO, then calls onSuccess
 * and then onComplete from that coroutine. A missing advertising-ID result becomes an empty ID
 * with tracking not limited, while a missing referrer becomes null. Alias calls pass straight to
 * the user store without switching threads.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.AppLifecycleTracker
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.InstallReferrerSource
import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the four sources, so every answer reflects whatever those
 * sources return at call time.
 */
class AirbridgeDeviceInfo(
    private val aliasManager: AirbridgeUserStore,
    private val advertisingIdSource: AdvertisingIdSource,
    private val referrerSource: InstallReferrerSource,
    private val attributionSource: AppLifecycleTracker
) {
    suspend fun getUUID(): String {
        return advertisingIdSource.getUUID()
    }

    /**
     * A null result from the source yields AdvertisingIdInfo("", false), so callers cannot tell
     * "no ID" apart from an empty ID by the return type alone.
     */
    suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        val result = advertisingIdSource.getGoogleAdvertisingId()

        return AdvertisingIdInfo(
            advertisingId = result?.advertisingId ?: "",
            isAdTrackingLimited = result?.isLimitAdTrackingEnabled ?: false
        )
    }

    suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        val result = advertisingIdSource.getHuaweiAdvertisingId()

        return AdvertisingIdInfo(
            advertisingId = result?.advertisingId ?: "",
            isAdTrackingLimited = result?.isLimitAdTrackingEnabled ?: false
        )
    }

    /**
     * The elvis return ends the call with null before any ReferrerDetails is built, so a non-null
     * result always carries the source's fields unchanged.
     */
    suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? {
        val referrer = referrerSource.getGoogleInstallReferrer() ?: return null

        return ReferrerDetails(
            installReferrer = referrer.referrer,
            referrerClickTimestampSeconds = referrer.clickTime,
            installBeginTimestampSeconds = referrer.installBeginTime
        )
    }

    suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? {
        val referrer = referrerSource.getHuaweiInstallReferrer() ?: return null

        return ReferrerDetails(
            installReferrer = referrer.referrer,
            referrerClickTimestampSeconds = 0,
            installBeginTimestampSeconds = referrer.installBeginTime
        )
    }

    suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? {
        val referrer = referrerSource.getOneStoreInstallReferrer() ?: return null

        return ReferrerDetails(
            installReferrer = referrer.referrer,
            referrerClickTimestampSeconds = referrer.clickTime,
            installBeginTimestampSeconds = referrer.installBeginTime
        )
    }

    /**
     * Returns the tracker's map as is; this method neither filters nor copies it.
     */
    suspend fun getAttributionResult(): Map<String, String> {
        return attributionSource.getAttributionResult()
    }

    fun getUUID(callback: AirbridgeCallback<String>) {
        // The launch is not tied to any lifecycle and the method returns at once, so the callback
        // may fire after the caller has gone away.
        GlobalScope.launch(Dispatchers.IO) {
            // If getUUID throws, the coroutine ends before onSuccess runs, so neither onSuccess
            // nor onComplete is called and the callback has no failure path here.
            callback.onSuccess(getUUID())
            callback.onComplete()
        }
    }

    fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            // onComplete is called only after onSuccess returns, so it signals the end of the
            // delivery rather than the end of the lookup alone.
            callback.onSuccess(getGoogleAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getHuaweiAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getGoogleInstallReferrerDetails())
            callback.onComplete()
        }
    }

    fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getHuaweiInstallReferrerDetails())
            callback.onComplete()
        }
    }

    fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getOneStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getAttributionResult())
            callback.onComplete()
        }
    }

    /**
     * Sets the value for an alias.
     * @param key alias key
     * @param value alias value
     */
    fun setAlias(key: String, value: String) {
        // Runs on the caller's thread, unlike the query callbacks, which move their work to IO.
        aliasManager.setAlias(key, value)
    }

    /**
     * Removes configured value for alias.
     * @param key alias key what you want to remove
     */
    fun removeAlias(key: String) {
        aliasManager.removeAlias(key)
    }

    /**
     * Clears configured values for aliases.
     */
    fun clearAlias() {
        aliasManager.clearAlias()
    }
}
