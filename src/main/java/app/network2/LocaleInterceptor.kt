package app.network2

import android.os.Build
import com.evvatec.android.jarvis.MainApplication
import gh.d0_2
import gh.t_2
import gh.z_2
import kh.f_2

class LocaleInterceptor : t_2 {
    override fun a(chain: t_2.a_2): d0_2 {
        val value = (if (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        )
            MainApplication.getApplicationContext().resources.configuration.locale
        else MainApplication.getApplicationContext().resources.configuration.locales[0]).language
        return (chain as f_2).let {
            it.b(z_2.a_2(it.f).apply { c.a("X-SYSTEM-LOCALE", value) }.a(), it.b, it.c, it.d)
        }
    }
}
