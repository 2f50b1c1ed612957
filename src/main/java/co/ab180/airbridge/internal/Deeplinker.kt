/*
 * Resolves incoming intents into app deeplinks. getActualDeeplink marks each intent processed once
 * and returns non-tracking URIs unchanged. For links that isDeeplinkUrl recognises, it asks
 * ApiClient to resolve a tracking link into the real deeplink. parse runs that resolution on the
 * main dispatcher and reports through the callback, while increaseTrackingLinkClickEvent sends a
 * click report on IO and ignores its errors. Link recognition combines fixed domains with custom
 * domains merged from config and a string array resource. Every dependency is injected lazily
 * through Koin, so each must be registered before first use.
 */
package co.ab180.airbridge.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeCallback
import co.ab180.airbridge.AirbridgeConfig
import com.evvatec.android.jarvis.R
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.DeviceInfo
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.model.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.model.result.DeferredDeeplinkResult
import co.ab180.airbridge.internal.model.result.TrackingLinkResult
import co.ab180.airbridge.internal.util.IntentUtils
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class Deeplinker {

    private val context: Context by KoinJavaComponent.inject(Context::class.java)
    private val config: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)

    private val repository: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    private val sessionInfo: DeviceInfo by KoinJavaComponent.inject(DeviceInfo::class.java)
    private val clickIdProvider: AdvertisingIdSource by KoinJavaComponent.inject(AdvertisingIdSource::class.java)

    /**
     * Processing current intent and return the actual deeplink
     */
    suspend fun getActualDeeplink(intent: Intent): Uri? {
        // Check if intent is already processed
        if (IntentUtils.isProcessed(intent)) return null

        // Set the intent processed information
        IntentUtils.markProcessed(intent)
        // The intent is marked processed before the data check, so an intent without data also
        // returns null and is skipped on every later call.
        val intentDataString = intent.dataString ?: return null

        // Returns intent data as is when it is not a tracking link
        if (!isDeeplinkUrl(intentDataString)) return Uri.parse(intentDataString)

        // Request server for deeplink
        val response = repository.requestTrackingLink(
            intentDataString,
            null,
            clickIdProvider.getUUID(),
            "server_to_server_click",
            true
        ) as TrackingLinkResult

        // A missing or empty deeplink from the server becomes an exception; when called through
        // parse it reaches callback.onFailure.
        if (response.deeplink.isNullOrEmpty()) {
            throw Exception("'$intentDataString' link seems not having any path")
        }

        return Uri.parse(response.deeplink)
    }

    /**
     * A URI qualifies when it has a host and its scheme starts with http or https, and that host
     * either contains deeplink.page or matches one of the custom domains.
     */
    fun isDeeplinkLink(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        val uri = Uri.parse(s)
        val scheme = uri.scheme
        if (scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) return false
        if (!scheme.startsWith(HTTP_SCHEME) && !scheme.startsWith(HTTPS_SCHEME)) return false
        if (uri.host.contains(DEEPLINK_PAGE_DOMAIN)) return true

        for (customDomain in customDomains2) {
            if (Uri.parse(customDomain).host == uri.host || uri.host == customDomain) {
                return true
            }
        }

        return false
    }

    /**
     * Any failure, including a result that is not a DeferredDeeplinkResult and so fails the cast,
     * yields null instead of propagating.
     */
    suspend fun getDeferredDeeplink(request: DeferredDeeplinkRequest) = try {
        (repository.requestDeferredDeeplink(request) as DeferredDeeplinkResult).deeplink
    } catch (e: Throwable) {
        null
    }

    /**
     * Resolves the deeplink of the intent on the main thread and reports it to the callback
     */
    fun parse(
        intent: Intent,
        callback: AirbridgeCallback<Uri>
    ): Job = GlobalScope.launch(Dispatchers.Main) {
        // onComplete runs after onSuccess, or alone when no deeplink was found; if anything
        // throws, only onFailure is called.
        try {
            getActualDeeplink(intent)?.let { callback.onSuccess(it) }
            callback.onComplete()
        } catch (e: Throwable) {
            callback.onFailure(e)
        }
    }

    /**
     * simply increase tracking link clicks
     */
    fun increaseTrackingLinkClickEvent(link: String) = GlobalScope.launch(Dispatchers.IO) {
        // The advertising id may be null and is passed as is; the last argument is false here but
        // true in getActualDeeplink, and the response is discarded.
        try {
            val adId = clickIdProvider.getGoogleAdvertisingId()?.advertisingId
            repository.requestTrackingLink(
                link,
                adId,
                clickIdProvider.getUUID(),
                "server_to_server_click",
                false
            )
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Recomputed on every access; the set merges config and resource entries, so a domain listed
     * in both appears once.
     */
    private val customDomains2: List<String>
        get() {
            val domains = mutableSetOf<String>()
            domains.addAll(config.customDomains)
            domains.addAll(context.resources.getStringArray(R.array.co_ab180_airbridge_custom_domains))
            return domains.toList()
        }

    /**
     * Airbridge domain links are checked first, then deeplink.page and custom domains.
     */
    private fun isDeeplinkUrl(intentDataString: String): Boolean {
        if (intentDataString.isEmpty()) return false
        if (isAirbridgeLink(intentDataString)) return true

        return isDeeplinkLink(intentDataString)
    }

    /**
     * Unlike isDeeplinkLink, the scheme must be exactly http or https, and the host only needs to
     * contain airbridge.io, so subdomains also match.
     */
    fun isAirbridgeLink(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        val uri = Uri.parse(s)
        val scheme = uri.scheme
        if (scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) return false
        return if (scheme != HTTP_SCHEME && scheme != HTTPS_SCHEME) false else uri.host.contains(
            AIRBRIDGE_DOMAIN
        )
    }

    fun hasAirbridgeParameter(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        if (isAirbridgeLink(s) || isDeeplinkLink(s)) return true
        val parameterNames: Set<String> = Uri.parse(s).queryParameterNames
        return ("airbridge" in parameterNames) or ("airbridge_referrer" in parameterNames)
    }

    companion object {
        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"
        private const val AIRBRIDGE_DOMAIN = "airbridge.io"
        private const val DEEPLINK_PAGE_DOMAIN = "deeplink.page"
    }
}
