/*
 * Adds a Firebase ID token header to requests whose URL contains "/private/" and turns any failure
 * into a synthetic response instead of an exception. The token task is awaited on the calling
 * thread. Any exception, from the token lookup or from chain.proceed, is recorded to Crashlytics
 * with the request's method and path. The caller then gets a code-999 response whose JSON body is
 * a serialized NoDataResponse.
 */
package app.network2

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evvatec.android.jarvis.model.NoDataResponse
import com.google.android.gms.tasks.Tasks
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import java.nio.charset.Charset
import app.crashreporting.CrashlyticsHolder
import okio.Buffer

class AuthTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        try {
            // add auth token
            val system: String = request.url().toString()
            if (system.contains("/private/")) {
                FirebaseAuth.getInstance().currentUser?.let {
                    // getIdToken(false) does not force a token refresh, and Tasks.await blocks, so
                    // this interceptor must run off the main thread.
                    it.getIdToken(false)?.let { task -> Tasks.await(task).token }?.let {
                        request = request.newBuilder().apply { addHeader("X-FIREBASE-TOKEN", it) }.build()
                        request
                    }
                }
            }
            // proceed sits inside the try, so network failures also become the 999 response.
            return chain.proceed(request)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().let(::CrashlyticsHolder).apply {
                // request may already carry the token header, since it was reassigned above.
                crashlytics.setCustomKey("requestMethod", request.method())
                crashlytics.setCustomKey("requestUrl", request.url().uri().path)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
            // "application/json" declares no charset, so declared is null below: the type becomes
            // "application/json; charset=utf-8" and the body is encoded as UTF-8.
            var mediaType = MediaType.parse("application/json")
            val json = Gson().toJson(NoDataResponse(-1, null, false, null, null))
            var charset: Charset = Charsets.UTF_8
            if (mediaType != null) {
                val charsetName = mediaType.charset()?.name()
                val declared = try {
                    if (charsetName != null) Charset.forName(charsetName) else null
                } catch (e: IllegalArgumentException) {
                    // an unknown charset name counts as none
                    null
                }
                if (declared == null) {
                    charset = Charsets.UTF_8
                    mediaType = MediaType.parse("$mediaType; charset=utf-8")
                } else {
                    charset = declared
                }
            }
            // buffer.size() is the encoded byte count, which can differ from json.length for
            // non-ASCII text.
            val buffer = Buffer().writeString(json, 0, json.length, charset)
            return Response.Builder().let { builder->
                builder.request(request)
                builder.protocol(Protocol.HTTP_1_1)
                // 999 is outside the standard HTTP status range, so callers can tell this response
                // apart from a real server reply.
                builder.code(999)
                builder.message("Server connection failed. Contact customer support.")
                builder.body(ResponseBody.create(mediaType, buffer.size(), buffer))
                builder
            }.build()
        }
    }

}
