package app.welratia

import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.SyriNixPayload
import app.network.EvvatecClient
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Answers with the stored request id when the payload has no entries; otherwise
 * stamps install and request ids on it and reports it as found.
 */
internal class FakePayloadDispatcher(
    val pipeline: RemoteAppRequester.RemoteAppPipeline,
    val requestRef: Ref.ObjectRef<String?>,
    val client: EvvatecClient
) : Function<SyriNixPayload, Single<BaseResponse<*>>> {
    override fun apply(payload: SyriNixPayload): Single<BaseResponse<*>> {
        if (payload.payload.isNullOrEmpty()) {
            return Single.fromCallable(RequestIdResponseCallable(this))
        }
        payload.setInstallId(pipeline.installId)
        payload.setRequestId(requestRef.element ?: "")
        return Single.fromCallable(RcaFoundCallable(this, payload))
    }
}
