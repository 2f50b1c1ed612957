package logging

import android.util.Log

/** The app's log. */
object Logger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("Logger", message)
    }
}
