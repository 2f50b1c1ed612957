/*
 * Declares the single report call, whose three header values and body each caller supplies;
 * NiceApiService creates the implementation and runs calls through its execute.
 */
package app.api

import com.evvatec.android.jarvis.model.niceinfo.NiceEncodedReportParam
import com.evvatec.android.jarvis.model.niceinfo.NiceReportResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import retrofit2.Call

interface NiceReportApi {
    @POST("digital/cb/api/v1.0/voice/fakeInfo")
    fun reportFakeVoiceInfo(
        @Header("Authorization") authorization: String,
        @Header("client_id") clientId: String,
        @Header("ProductID") productId: String,
        @Body param: NiceEncodedReportParam
    ): Call<NiceReportResponse>
}
