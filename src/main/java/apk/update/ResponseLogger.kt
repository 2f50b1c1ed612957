/*
 * RxJava consumer that ignores each NoDataResponse's contents and only passes a fixed message to
 * debug.
 */
package apk.update

import com.evvatec.android.sdk.base.model.NoDataResponse
import io.reactivex.functions.Consumer

object ResponseLogger : Consumer<NoDataResponse> {
    override fun accept(value: NoDataResponse) {
        debug { "response received" }
    }
}
