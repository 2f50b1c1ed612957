/*
 * Holds one EvvatecApi client, built on first use of the object, and wraps each awaited call in
 * execute, which toasts server error messages and passes any point value on to PointManager.
 */
package app.api

import android.widget.Toast

import bh.l_2

import com.google.common.collect.f_2
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.model.BaseResponse
import com.evvatec.android.jarvis.model.NoDataResponse

import app.point.PointManager

import gh.w_2

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import app.network2.AuthTokenInterceptor
import app.network2.LocaleInterceptor

import sh.b0_2
import sh.b_2
import sh.o_2

object ApiClient {

    val api: EvvatecApi

    init {
        val retrofit = b0_2.b_2()
            .apply {
                b("https://api.service.example/mobile/")
                // Only this builder sets the pattern string g; NiceApiService leaves it unset.
                a(uh.a_2.c(com.google.gson.d_2().apply { g = "yyyy-MM-dd'T'HH:mm:ss" }.a()))
                b = w_2(
                    w_2.b_2().apply {
                        // client timeouts in seconds
                        s = hh.b_2.d("timeout", 15L, TimeUnit.SECONDS)
                        u = hh.b_2.d("timeout", 20L, TimeUnit.SECONDS)
                        t = hh.b_2.d("timeout", 30L, TimeUnit.SECONDS)
                        // AuthTokenInterceptor goes into list d and LocaleInterceptor into list e;
                        // the NiceApiService client adds neither.
                        d.add(AuthTokenInterceptor())
                        e.add(
                            LocaleInterceptor()
                        )
                    }
                )
            }
            .c()

        api = retrofit.b(EvvatecApi::class.java)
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

        // The toast is posted from a coroutine launched on f_2.a(l_2.a), not on the caller's
        // coroutine, so execute does not wait for it.
        f_2.a(l_2.a).launch {
            Toast.makeText(
                MainApplication.getApplicationContext(), // 앱 전체에서 사용하는 Context 가져오기
                responseMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    suspend fun <T> execute(call: b_2<T>): T {
        val response = o_2.a(call)

        // 어떤 타입의 응답이든 공통으로 처리할 로직

        if (response is NoDataResponse) {
            showErrorToast(response.getErrorCode(), response.getMessage())
            val point = response.point
            if (point != null) {
                PointManager.updatePoint(point.toInt())
            }
        }
        (response as? BaseResponse<*>)?.let {
            showErrorToast(it.getErrorCode(), it.getMessage())
            val point = it.point
            if (point != null) {
                PointManager.updatePoint(point.toInt())
            }
        }
        return response
    }
}
