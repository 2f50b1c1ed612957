package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.model.info.AppInfo2
import co.ab180.airbridge.internal.model.ModelMapper
import co.ab180.airbridge.internal.model.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.DeviceInfo
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Asks the attribution server once, when tracking starts, which tracking link brought the app,
 * and hands the answer to the config's listener and to [getAttributionResult].
 */
class AppLifecycleTracker {

    private val config: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)
    private val apiClient: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    private val deviceInfo: DeviceInfo by KoinJavaComponent.inject(DeviceInfo::class.java)
    private val identity: AdvertisingIdSource by KoinJavaComponent.inject(AdvertisingIdSource::class.java)

    private val result = CompletableDeferred<Map<String, String>>()

    fun start() = GlobalScope.launch(Dispatchers.IO) {
        val attribution = try {
            val request = DeferredDeeplinkRequest(
                eventId = UUID.randomUUID().toString(),
                sdkVersion = "M_A_v" + co.ab180.airbridge.BuildConfig.AIRBRIDGE_VERSION_NAME,
                platform = config.platform,
                appInfo = AppInfo2(deviceInfo.getAppVersionName(), deviceInfo.getAppVersionCode().toString(), deviceInfo.getPackageName()),
                device = ModelMapper.toReportData(deviceInfo, identity.getUUID(), identity.appSessionId, null, null, null, null, false),
                user = null,
                eventMeta = null,
                timestamp = System.currentTimeMillis()
            )
            apiClient.requestAttributionResult(request).attributedTouchPoint?.let {
                mapOf("simpleLink" to (it.simpleLink ?: ""), "shortId" to (it.shortId ?: ""), "slType" to it.slType.toString())
            } ?: emptyMap()
        } catch (e: Exception) {
            Logger.error(e, "Failed to get the attribution result")
            emptyMap()
        }
        if (result.complete(attribution)) {
            config.onAttributionResultReceiveListener?.onAttributionResultReceived(attribution)
        }
    }

    suspend fun getAttributionResult(): Map<String, String> = result.await()
}
