package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's logger: debug lines go to the Android log; a caught exception is logged and reported to Crashlytics. */
object Logger {
    private const val TAG = "Jarvis"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(e: Throwable) {
        Log.e(TAG, e.message, e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
