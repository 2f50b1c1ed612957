package apk.update

import android.util.Log

// The upload's log lines (ResponseLogger, ErrorLogger); the message is built only when the level is logged.
private const val TAG = "ApkUpload"

internal inline fun info(message: () -> String) {
    if (Log.isLoggable(TAG, Log.INFO)) Log.i(TAG, message())
}

internal inline fun debug(message: () -> String) {
    if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, message())
}
