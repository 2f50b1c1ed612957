/*
 * Holds a single client for NiceReportApi, built when the object is first used, and awaits its
 * calls through execute.
 */
package app.api

import gh.w_2

import java.util.concurrent.TimeUnit

import sh.b0_2
import sh.b_2
import sh.o_2

object NiceApiService {

    val api: NiceReportApi

    init {
        val retrofit = b0_2.b_2()
            .apply {
                b("https://api.nicecredit.co.kr:9015/")
                a(uh.a_2.c(com.google.gson.d_2().a()))
                b = w_2(
                    w_2.b_2().apply {
                        // client timeouts in seconds
                        s = hh.b_2.d("timeout", 15L, TimeUnit.SECONDS)
                        u = hh.b_2.d("timeout", 20L, TimeUnit.SECONDS)
                        t = hh.b_2.d("timeout", 30L, TimeUnit.SECONDS)
                    }
                )
            }
            .c()

        api = retrofit.b(NiceReportApi::class.java)
    }

    /**
     * Awaits the call through o_2.a and returns its result as is; unlike ApiClient.execute, it
     * shows no toasts and updates no points.
     */
    suspend fun <T> execute(call: b_2<T>): T = o_2.a(call)
}
