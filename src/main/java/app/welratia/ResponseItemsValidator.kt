package app.welratia

import app.error.ApiException
import com.evvatec.android.sdk.base.model.BaseResponse
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Rejects responses with a non-zero error code via [ApiException]; otherwise emits
 * the response items.
 */
internal class ResponseItemsValidator : Function<BaseResponse<*>, Single<*>> {
    override fun apply(response: BaseResponse<*>): Single<*> {
        if (response.errorCode != 0) {
            val requestId = response.requestId
            throw ApiException(response.errorCode, requestId)
        }
        return Single.fromCallable(RemoteItemsCallable(response))
    }

    companion object {
        val INSTANCE: ResponseItemsValidator = ResponseItemsValidator()
    }
}
