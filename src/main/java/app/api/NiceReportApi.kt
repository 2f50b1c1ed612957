/*
 * Declares the single report call, whose three header values and body each caller supplies;
 * NiceApiService creates the implementation and runs calls through its execute.
 */
package app.api

import com.evvatec.android.jarvis.model.niceinfo.NiceEncodedReportParam
import com.evvatec.android.jarvis.model.niceinfo.NiceReportResponse

import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

import retrofit2.Call as b_2

interface NiceReportApi {
    @o_2("digital/cb/api/v1.0/voice/fakeInfo")
    fun reportFakeVoiceInfo(
        @i_2("Authorization") authorization: String,
        @i_2("client_id") clientId: String,
        @i_2("ProductID") productId: String,
        @a_2 param: NiceEncodedReportParam
    ): b_2<NiceReportResponse>
}
