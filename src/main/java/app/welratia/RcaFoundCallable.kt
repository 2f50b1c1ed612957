/*
 * Posts a remote-app payload to the site's /api/rca/found endpoint through fetchSiteList.
 * FakePayloadDispatcher creates it only after stamping the install and request ids.
 */
package app.welratia

import app.network.ApiUrl
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.SyriNixPayload
import java.util.concurrent.Callable

internal class RcaFoundCallable(private val source: FakePayloadDispatcher, private val payload: SyriNixPayload) :
    Callable<BaseResponse<*>> {
    override fun call(): BaseResponse<*> {
        // Runs only when the wrapping Single is subscribed.
        return source.client.parseResponse(
            source.client.api.fetchSiteList(
                source.pipeline.licenseKey, source.pipeline.versionName,
                ApiUrl.build(source.pipeline.siteId, "/api/rca/found"), payload
            )
        ) as BaseResponse<*>
    }
}
