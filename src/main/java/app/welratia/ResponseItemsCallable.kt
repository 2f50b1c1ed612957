/*
 * Works the same way as RemoteItemsCallable. ResponseValidator uses it after storing the request
 * id and meta from the same response.
 */
package app.welratia

import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResponse
import java.util.concurrent.Callable

internal class ResponseItemsCallable(private val response: BaseResponse<*>) : Callable<Any> {
    override fun call(): Any {
        return (response.data as FakeAppResponse?)?.items ?: emptyList<Any>()
    }
}
