/*
 * Holds one EvvatecApi client, built on first use of the object, and wraps each awaited call in
 * execute, which toasts server error messages and passes any point value on to PointManager.
 */
package app.api

import android.widget.Toast

import com.google.gson.GsonBuilder
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.model.BaseResponse
import com.evvatec.android.jarvis.model.NoDataResponse

import app.point.PointManager

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.network2.AuthTokenInterceptor
import app.network2.LocaleInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    val api: EvvatecApi

    init {
        val retrofit = Retrofit.Builder()
            .apply {
                // the system property evvatec.api.url points the client at another server (tests)
                baseUrl(System.getProperty("evvatec.api.url", "https://api.service.example/mobile/"))
                // Only this builder sets the date format; NiceApiService leaves it unset.
                addConverterFactory(GsonConverterFactory.create(GsonBuilder().apply { setDateFormat("yyyy-MM-dd'T'HH:mm:ss") }.create()))
                client(
                    OkHttpClient.Builder().apply {
                        // client timeouts in seconds
                        connectTimeout(15L, TimeUnit.SECONDS)
                        readTimeout(20L, TimeUnit.SECONDS)
                        writeTimeout(30L, TimeUnit.SECONDS)
                        // AuthTokenInterceptor is an application interceptor and LocaleInterceptor a network one;
                        // the NiceApiService client adds neither.
                        addInterceptor(AuthTokenInterceptor())
                        addNetworkInterceptor(
                            LocaleInterceptor()
                        )
                    }.build()
                )
            }
            .build()

        api = retrofit.create(EvvatecApi::class.java)
    }

    private fun showErrorToast(errorCode: Int, responseMessage: String?) {
        // Codes 144 and 146, and any code at or below zero, never toast, nor does a null or empty
        // message; code 145 with text shows it, code 0 with text does not.
        if (errorCode == 144 || errorCode == 146 || errorCode <= 0) {
            return
        }
        if (responseMessage.isNullOrEmpty()) {
            return
        }

        // The toast is posted from a coroutine launched on the main thread, not on the caller's
        // coroutine, so execute does not wait for it.
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(
                MainApplication.getApplicationContext(), // 앱 전체에서 사용하는 Context 가져오기
                responseMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    suspend fun <T : Any> execute(call: Call<T>): T {
        val response = call.await()

        // 어떤 타입의 응답이든 공통으로 처리할 로직

        if (response is NoDataResponse) {
            showErrorToast(response.errorCode, response.message)
            val point = response.point
            if (point != null) {
                PointManager.updatePoint(point.toInt())
            }
        }
        (response as? BaseResponse<*>)?.let {
            showErrorToast(it.errorCode, it.message)
            val point = it.point
            if (point != null) {
                PointManager.updatePoint(point.toInt())
            }
        }
        return response
    }
}
