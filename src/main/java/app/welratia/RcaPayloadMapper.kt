package app.welratia

import app.network.EvvatecClient
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.SyriNixPayload
import io.reactivex.Single
import io.reactivex.functions.Function

/** Stamps the install id on the remote-app payload and sends it to the remote-app endpoint. */
internal class RcaPayloadMapper(
    val pipeline: RemoteAppRequester.RemoteAppPipeline,
    val client: EvvatecClient
) : Function<SyriNixPayload, Single<BaseResponse<*>>> {
    override fun apply(payload: SyriNixPayload): Single<BaseResponse<*>> {
        payload.setInstallId(pipeline.installId)
        @Suppress("UNCHECKED_CAST")
        return Single.fromCallable(RcaCallable(this, payload)) as Single<BaseResponse<*>>
    }
}
