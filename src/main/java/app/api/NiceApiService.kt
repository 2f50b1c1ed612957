/*
 * Holds a single client for NiceReportApi, built when the object is first used, and awaits its
 * calls through execute.
 */
package app.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

object NiceApiService {

    val api: NiceReportApi

    init {
        val retrofit = Retrofit.Builder()
            .apply {
                // the system property evvatec.nice.url points the client at another server (tests)
                baseUrl(System.getProperty("evvatec.nice.url", "https://api.nicecredit.co.kr:9015/"))
                addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                client(
                    OkHttpClient.Builder().apply {
                        // client timeouts in seconds
                        connectTimeout(15L, TimeUnit.SECONDS)
                        readTimeout(20L, TimeUnit.SECONDS)
                        writeTimeout(30L, TimeUnit.SECONDS)
                    }.build()
                )
            }
            .build()

        api = retrofit.create(NiceReportApi::class.java)
    }

    /**
     * Awaits the call and returns its result as is; unlike ApiClient.execute, it
     * shows no toasts and updates no points.
     */
    suspend fun <T : Any> execute(call: Call<T>): T = call.await()
}
