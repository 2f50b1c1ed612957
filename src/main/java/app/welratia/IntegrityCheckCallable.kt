package app.welratia

import app.network.ApiUrl
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import java.util.concurrent.Callable

/**
 * Builds a fake-app payload for the given results, adds install id, request id and
 * meta, and sends it to the integrity endpoint.
 */
internal class IntegrityCheckCallable(
    private val pipeline: DetailCheckFilter,
    private val items: List<FakeAppResult>
) : Callable<Any> {
    override fun call(): Any {
        val ids = items.map { it.packageId }
        val payload = pipeline.core.generateFakeAppPayload(
            pipeline.context, ids, pipeline.pipeline.licenseKey
        )
        payload.setInstallId(pipeline.pipeline.installId)
        payload.setRequestId(pipeline.requestRef.element as? String ?: "")
        payload.setMeta(pipeline.metaRef.element as? String)
        return pipeline.client.parseResponse(
            pipeline.client.api.fetchFakeAppDetail(
                pipeline.pipeline.licenseKey, pipeline.pipeline.versionName,
                ApiUrl.build(pipeline.pipeline.siteId, "/api/integrity"), payload
            )
        ) as BaseResponse<*>
    }
}
