package apk.update

import com.evvatec.android.sdk.base.model.NoDataResponse
import mf.b_2

object ResponseLogger : b_2<NoDataResponse> {
    override fun accept(value: NoDataResponse) {
        debug { "response received" }
    }
}
