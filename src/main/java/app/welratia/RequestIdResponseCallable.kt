/*
 * Same as EmptyResponseCallable, but for FakePayloadDispatcher: a BaseResponse from 0 and the
 * stored request id, empty when unset.
 */
package app.welratia

import com.evvatec.android.sdk.base.model.BaseResponse
import java.util.concurrent.Callable

internal class RequestIdResponseCallable(private val source: FakePayloadDispatcher) : Callable<BaseResponse<*>> {
    override fun call(): BaseResponse<*> {
        val requestId = source.requestRef.element as? String
        return BaseResponse<Any>(0, requestId ?: "")
    }
}
