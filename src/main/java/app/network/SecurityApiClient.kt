/*
 * Builds one Retrofit SyriNixApi over an OkHttp client with short timeouts and a Gson converter
 * that keeps field names exactly as declared. parseResponse runs any call synchronously and blocks
 * the calling thread. On success it returns the body, otherwise it tries to read the error body as
 * a wrapper object and returns null when it cannot. fetchSystemConfig builds the config path, runs
 * it through parseResponse and casts the result.
 */
package app.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.NoDataResponse
import com.evvatec.android.sdk.base.model.config.SystemConfig

import okhttp3.OkHttpClient

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import retrofit2.converter.gson.GsonConverterFactory

class SecurityApiClient {
    val api: SyriNixApi
    private val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        // Connecting may take up to 5 seconds, and each read or write up to 10 seconds, before a
        // SocketTimeoutException reaches parseResponse.
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
        client = builder.build()

        // With IDENTITY naming, JSON keys must match the Kotlin property names exactly.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .create()

        // Relative `@Url` paths from SyriNixApi are resolved against this base URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("security.api.url", "https://security-api.example/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()

        api = retrofit.create(SyriNixApi::class.java)
    }

    fun parseResponse(call: Call<*>): Any? {
        try {
            val response = call.execute()
            return if (response.isSuccessful) {
                response.body()
            } else {
                // Reading the error body with `string()` uses it up, and a missing error body
                // makes the whole result null.
                val byteArr = response.errorBody()?.string() ?: return null
                val gson = GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .create()
                try {
                    gson.fromJson(byteArr, BaseResponse::class.java)
                } catch (e: ClassCastException) {
                    try {
                        gson.fromJson(byteArr, NoDataResponse::class.java)
                    } catch (e2: Exception) {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            // reads the URL of the timed-out request, then passes the timeout on
            call.request().url()
            // The timeout is rethrown as is, so callers must handle SocketTimeoutException
            // themselves.
            throw e
        }
    }

    /**
     * For example, siteId "s1" and packageId "p1" request "s1/enterprise/p1/config" under the base
     * URL, and the result is null when the failed response's body is absent or unparseable.
     */
    fun fetchSystemConfig(
        licenseKey: String, versionName: String, siteId: String, packageId: String,
    ): SystemConfig? =
        api.fetchSystemConfigRaw(licenseKey, versionName, "$siteId/enterprise/$packageId/config")
            .let(this::parseResponse) as? SystemConfig
}
