package app.network2

import com.evvatec.android.jarvis.model.NoDataResponse
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AuthTokenInterceptorTest {
    @Test
    fun unreachableServerBecomesA999ReplyWithErrorCodeMinusOne() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val client = OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor()).build()

        client.newCall(Request.Builder().url("http://127.0.0.1:$port/mobile/private/alarm").build()).execute().use {
            assertEquals(999, it.code())
            assertEquals(-1, Gson().fromJson(it.body()!!.string(), NoDataResponse::class.java).errorCode)
        }
    }
}
