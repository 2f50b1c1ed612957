/*
 * Sends the fake-package sync request for FakePayloadMapper, taking license key, version name and
 * site id from the mapper's pipeline state.
 */
package app.welratia

import app.network.ApiUrl
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.SyriNixPayload
import java.util.concurrent.Callable

internal class FakeSyncCallable(private val mapper: FakePayloadMapper, private val payload: SyriNixPayload) :
    Callable<Any> {
    override fun call(): Any {
        // A parsed result that is not a BaseResponse fails the cast and errors the Maybe.
        return mapper.client.parseResponse(
            mapper.client.api.fetchFakeApp(
                mapper.state.licenseKey, mapper.state.versionName,
                ApiUrl.build(mapper.state.siteId, "/api/package/sync/fake"), payload
            )
        ) as BaseResponse<*>
    }
}
