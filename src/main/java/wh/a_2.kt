package wh

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's logger (its shrunk name): `c` logs a caught exception and reports it to Crashlytics. */
object a_2 {
    @JvmStatic
    fun c(e: Throwable) {
        Log.e("Jarvis", e.message, e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
