/*
 * Declares the SyriNix HTTP calls for Retrofit. Every call sends the access key and SDK version
 * as headers and takes its full path through `@Url`, so callers build each path and Retrofit
 * resolves it against the client's base URL. The POST calls send an optional SyriNixPayload
 * through the configured converter. Each method only returns an unexecuted Call, and the caller
 * runs it synchronously, for example through SecurityApiClient.parseResponse.
 */
package app.network

import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.SyriNixPayload
import com.evvatec.android.sdk.base.model.NoDataResponse
import com.evvatec.android.sdk.base.model.config.SystemConfig
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResponse
import com.evvatec.android.sdk.base.model.remote_app.RemoteAppResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Interface for SyriNix API component.
 */
interface SyriNixApi {
    /**
     * This expects no data back, so a success is only the NoDataResponse wrapper.
     */
    @POST
    fun reportSyriNix(
        @Header("FAKE-FINDER-ACCESS-KEY") accessKey: String,
        @Header("FAKE-FINDER-SDK-VERSION") version: String,
        @Url url: String,
        @Body data: SyriNixPayload?,
    ): Call<NoDataResponse>

    /**
     * The site list arrives as plain strings inside the BaseResponse wrapper.
     */
    @POST
    fun fetchSiteList(
        @Header("FAKE-FINDER-ACCESS-KEY") accessKey: String,
        @Header("FAKE-FINDER-SDK-VERSION") version: String,
        @Url url: String,
        @Body data: SyriNixPayload?,
    ): Call<BaseResponse<List<String>>>

    /**
     * The remote-app data arrives wrapped in BaseResponse.
     */
    @POST
    fun fetchRemoteApp(
        @Header("FAKE-FINDER-ACCESS-KEY") accessKey: String,
        @Header("FAKE-FINDER-SDK-VERSION") version: String,
        @Url url: String,
        @Body data: SyriNixPayload?,
    ): Call<BaseResponse<RemoteAppResponse>>

    /**
     * This call and fetchFakeAppDetail share the same response type and differ only in the URL the
     * caller passes.
     */
    @POST
    fun fetchFakeApp(
        @Header("FAKE-FINDER-ACCESS-KEY") accessKey: String,
        @Header("FAKE-FINDER-SDK-VERSION") version: String,
        @Url url: String,
        @Body data: SyriNixPayload?,
    ): Call<BaseResponse<FakeAppResponse>>

    @POST
    fun fetchFakeAppDetail(
        @Header("FAKE-FINDER-ACCESS-KEY") accessKey: String,
        @Header("FAKE-FINDER-SDK-VERSION") version: String,
        @Url url: String,
        @Body data: SyriNixPayload?,
    ): Call<BaseResponse<FakeAppResponse>>

    /**
     * This is a POST with no body, and only the headers and URL are sent.
     */
    @POST
    fun reportSyriNixNoPayload(
        @Header("FAKE-FINDER-ACCESS-KEY") accessKey: String,
        @Header("FAKE-FINDER-SDK-VERSION") version: String,
        @Url url: String,
    ): Call<NoDataResponse>

    /**
     * Unlike the other calls, SystemConfig comes back without the BaseResponse wrapper, which lets
     * fetchSystemConfig cast the parsed body directly.
     */
    @GET
    fun fetchSystemConfigRaw(
        @Header("FAKE-FINDER-ACCESS-KEY") accessKey: String,
        @Header("FAKE-FINDER-SDK-VERSION") version: String,
        @Url url: String,
    ): Call<SystemConfig>

}
