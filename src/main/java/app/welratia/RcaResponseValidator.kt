package app.welratia

import android.content.Context
import app.error.ApiException
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.remote_app.RemoteAppResponse
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Rejects a reply with a non-zero error code via [ApiException]; otherwise keeps its request id
 * and emits the remote-control package ids that the server lists.
 */
internal class RcaResponseValidator(
    val pipeline: RemoteAppRequester.RemoteAppPipeline,
    val requestRef: Ref.ObjectRef<String?>,
    val metaRef: Ref.ObjectRef<String?>,
    val core: EvvatecJarvisCore,
    val context: Context
) : Function<BaseResponse<*>, Single<List<String>>> {
    override fun apply(response: BaseResponse<*>): Single<List<String>> {
        if (response.errorCode != 0) throw ApiException(response.errorCode, response.requestId)
        requestRef.element = response.requestId
        return Single.just((response.data as RemoteAppResponse?)?.items ?: emptyList())
    }
}
