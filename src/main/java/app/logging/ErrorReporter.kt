package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends a caught exception to the crash reports. */
object ErrorReporter {
    fun report(e: Throwable) = FirebaseCrashlytics.getInstance().recordException(e)
}

fun Throwable.report() = ErrorReporter.report(this)
