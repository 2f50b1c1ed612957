/*
 * Records placement impressions and clicks by requesting a tracking link from the injected API
 * client, differing in category. A click then tries to open the returned deeplink, then the
 * fallback URL. When disableIdfa is true the advertising ID is sent as null. The async wrappers
 * launch on GlobalScope: clicks on the main dispatcher with callback reporting, impressions on IO
 * with failures discarded.
 */
package co.ab180.airbridge.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeCallback
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.DeviceInfo
import org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class Placement {

    private val context by inject(Context::class.java)
    private val network by inject(ApiClient::class.java)
    private val settings by inject(DeviceInfo::class.java)
    private val store by inject(AdvertisingIdSource::class.java)

    suspend fun recordImpression(anchor: String, disableIdfa: Boolean) {
        val identifier = if (disableIdfa) null else store.getGoogleAdvertisingId()?.advertisingId
        network.requestTrackingLink(
            anchoredImpression = anchor,
            advertisingIdentifier = identifier,
            token = store.getUUID(),
            category = "view",
            requestLongUrl = false
        )
    }

    suspend fun recordClick(anchor: String, disableIdfa: Boolean): Boolean {
        val identifier = if (disableIdfa) null else store.getGoogleAdvertisingId()?.advertisingId
        val remote = network.requestTrackingLink(
            anchoredImpression = anchor,
            advertisingIdentifier = identifier,
            token = store.getUUID(),
            category = "server_to_server_click",
            requestLongUrl = false
        )
        // The fallback is tried only when the deeplink is null or empty, or starting its activity
        // threw.
        if (openUri(remote.deeplink)) return true
        return openUri(remote.fallback)
    }

    fun clickAsync(
        anchor: String,
        disableIdfa: Boolean,
        callback: AirbridgeCallback<Boolean>? = null
    ): Job = GlobalScope.launch(Dispatchers.Main) {
        // onComplete runs only after onSuccess; a thrown error gets onFailure alone.
        try {
            val res = recordClick(anchor, disableIdfa)
            callback?.onSuccess(res)
            callback?.onComplete()
        } catch (err: Throwable) {
            callback?.onFailure(err)
        }
    }

    fun impressionAsync(
        anchor: String,
        disableIdfa: Boolean
    ): Job = GlobalScope.launch(Dispatchers.IO) {
        // runCatching drops both result and any exception, so impression failures never reach the
        // caller.
        runCatching { recordImpression(anchor, disableIdfa) }
    }

    private fun openUri(value: String?): Boolean {
        // Returning false here lets recordClick move on to the fallback URI.
        if (value.isNullOrEmpty()) return false
        // Any exception, such as no app handling the URI, becomes false instead of propagating.
        return runCatching {
            val uri = Uri.parse(value)
            val intent = Intent(Intent.ACTION_VIEW, uri)
                .apply {
                    // NEW_TASK lets startActivity work when the injected Context is not an
                    // Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            context.startActivity(intent)
        }.isSuccess
    }
}
