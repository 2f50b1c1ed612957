package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's log. */
object Logger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("Logger", message)
    }

    /** Logs a caught error and records it in Crashlytics. */
    @JvmStatic
    fun error(e: Throwable) {
        Log.e("Logger", e.message, e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
