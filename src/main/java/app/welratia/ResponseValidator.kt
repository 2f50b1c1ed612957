package app.welratia

import app.error.ApiException
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResponse
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Rejects responses with a non-zero error code via [ApiException]; otherwise keeps
 * the request id and meta and emits the response items.
 */
internal class ResponseValidator(
    private val requestIdRef: Ref.ObjectRef<String?>,
    private val metaRef: Ref.ObjectRef<String?>
) : Function<BaseResponse<*>, Single<*>> {
    override fun apply(response: BaseResponse<*>): Single<*> {
        if (response.errorCode != 0) {
            val requestId = response.requestId
            throw ApiException(response.errorCode, requestId)
        }
        requestIdRef.element = response.requestId
        metaRef.element = (response.data as FakeAppResponse?)?.meta
        return Single.fromCallable(ResponseItemsCallable(response))
    }
}
