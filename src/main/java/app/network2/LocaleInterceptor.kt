/*
 * Tags every outgoing request with an X-SYSTEM-LOCALE header holding the primary language code of
 * the app resources, such as "en".
 */
package app.network2

import android.os.Build
import com.evvatec.android.jarvis.MainApplication
import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Below API 24 only the single deprecated locale exists; from API 24 on, the first entry
        // of the locale list is used.
        val value = (if (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        )
            MainApplication.getApplicationContext().resources.configuration.locale
        else MainApplication.getApplicationContext().resources.configuration.locales[0]).language
        return chain.let {
            it.proceed(it.request().newBuilder().apply { addHeader("X-SYSTEM-LOCALE", value) }.build())
        }
    }
}
