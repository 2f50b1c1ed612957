/*
 * Posts a payload to the site's /api/rca endpoint with the license key and version name from the
 * source's pipeline, and returns the parsed response.
 */
package app.welratia

import app.network.ApiUrl
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.SyriNixPayload
import java.util.concurrent.Callable

internal class RcaCallable(
    private val source: RcaPayloadMapper,
    private val payload: SyriNixPayload
) : Callable<Any> {
    override fun call(): Any {
        // Any result that is not a BaseResponse fails the cast inside the calling stream.
        return source.client.parseResponse(
            source.client.api.fetchRemoteApp(
                source.pipeline.licenseKey, source.pipeline.versionName,
                ApiUrl.build(source.pipeline.siteId, "/api/rca"), payload
            )
        ) as BaseResponse<*>
    }
}
