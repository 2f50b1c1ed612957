package co.ab180.airbridge.internal.network

import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.internal.model.info.EventType
import co.ab180.airbridge.internal.model.info.LogLevel
import co.ab180.airbridge.internal.model.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.model.request.EventBatch
import co.ab180.airbridge.internal.model.result.AttributionResult
import co.ab180.airbridge.internal.model.result.DeferredDeeplinkResult
import co.ab180.airbridge.internal.model.result.TrackingLinkResult
import com.google.gson.Gson

/**
 * The SDK's requests to the attribution server (events, tracking links, deferred deeplinks,
 * attribution) and to the log server (error reports). The system properties
 * `airbridge.server.url` and `airbridge.report.url`, read at each request, replace the servers' addresses.
 */
internal class ApiClient(
    private val appName: String,
    private val appToken: String,
    private val apiService: ApiService
) {
    private val serverUrl get() = System.getProperty("airbridge.server.url") ?: BuildConfig.AIRBRIDGE_SERVER_URL
    private val reportUrl get() = System.getProperty("airbridge.report.url") ?: BuildConfig.REPORT_SERVER_URL
    private val gson = Gson()
    private val headers = mapOf("Authorization" to "AIRBRIDGE-SDK-TOKEN $appToken", "Accept" to "application/json")

    private suspend fun <T> post(url: String, body: Any, resultType: Class<T>): T? =
        gson.fromJson(apiService.post(url, headers, gson.toJson(body)), resultType)

    private val appUrl get() = "$serverUrl/api/v4/apps/$appName"

    suspend fun sendEvent(eventType: EventType, request: DeferredDeeplinkRequest) {
        apiService.post("$appUrl/events/${eventType.name.lowercase()}", headers, gson.toJson(request))
    }

    suspend fun requestTrackingLink(
        anchoredImpression: String,
        advertisingIdentifier: String?,
        token: String,
        category: String,
        requestLongUrl: Boolean
    ): TrackingLinkResult = post(
        "$appUrl/tracking-links",
        mapOf(
            "trackingLink" to anchoredImpression,
            "advertisingID" to advertisingIdentifier,
            "deviceUUID" to token,
            "category" to category,
            "requestLongURL" to requestLongUrl
        ),
        TrackingLinkResult::class.java
    ) ?: throw IllegalStateException("Empty tracking link response")

    suspend fun requestDeferredDeeplink(request: DeferredDeeplinkRequest): DeferredDeeplinkResult =
        post("$appUrl/deferred-deeplinks", request, DeferredDeeplinkResult::class.java) ?: DeferredDeeplinkResult(null)

    suspend fun requestAttributionResult(request: DeferredDeeplinkRequest): AttributionResult =
        post("$appUrl/attribution-results", request, AttributionResult::class.java) ?: AttributionResult(null)

    suspend fun send(level: LogLevel, batch: EventBatch) {
        apiService.post("$reportUrl/api/v1/apps/$appName/logs/${level.value}", headers, gson.toJson(batch))
    }
}
