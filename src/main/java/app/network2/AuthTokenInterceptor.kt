package app.network2

import app.singleton.DefaultSingleton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evvatec.android.jarvis.model.NoDataResponse
import f6.l_2
import gh.d0_2
import gh.`e0_2$a`
import gh.t_2
import gh.u_2
import gh.x_2
import gh.z_2
import java.nio.charset.Charset
import kh.f_2
import app.crashreporting.b_2
import qh.d_2

class AuthTokenInterceptor : t_2 {
    override fun a(chain: t_2.a_2): d0_2 {
        var request = (chain as f_2).f
        try {
            // add auth token
            val system: String = request.a.i
            if (system.contains("/private/")) {
                a8.a_2.a(DefaultSingleton.instance).f?.let {
                    val mAuth = FirebaseAuth.getInstance(it.Q())
                    mAuth.k(it, false)?.let { task -> l_2.a(task).a }?.let {
                        request = z_2.a_2(request).apply { c.a("X-FIREBASE-TOKEN", it) }.a()
                        request
                    }
                }
            }
            return chain.a(request)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().let(::b_2).apply {
                a.setCustomKey("requestMethod", request.b)
                a.setCustomKey("requestUrl", request.a.s().path)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
            var mediaType = u_2.b("application/json")
            val json = Gson().f(NoDataResponse(-1, null, false, null, null))
            var charset: Charset = hh.b_2.i
            if (mediaType != null) {
                val charsetName = mediaType.c
                val declared = try {
                    if (charsetName != null) Charset.forName(charsetName) else null
                } catch (e: IllegalArgumentException) {
                    // an unknown charset name counts as none
                    null
                }
                if (declared == null) {
                    charset = hh.b_2.i
                    mediaType = u_2.b("$mediaType; charset=utf-8")
                } else {
                    charset = declared
                }
            }
            val buffer = d_2().W0(json, 0, json.length, charset)
            return d0_2.a_2().let { builder->
                builder.a = request
                builder.b = x_2.HTTP_1_1
                builder.c = 999
                builder.d = "Server connection failed. Contact customer support."
                builder.g = `e0_2$a`(mediaType, buffer.b, buffer)
                builder
            }.a()
        }
    }

}
