/*
 * Builds a BaseResponse from 0 and the filter's request id, read only when called; an unset id
 * becomes an empty string.
 */
package app.welratia

import com.evvatec.android.sdk.base.model.BaseResponse
import java.util.concurrent.Callable

internal class EmptyResponseCallable(private val source: DetailCheckFilter) : Callable<Any> {
    override fun call(): Any {
        val requestId = source.requestRef.element as? String
        return BaseResponse<Any>(0, requestId ?: "")
    }
}
