package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Leaves a trace of where the app went, kept with the next crash report. */
object Tracer {
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
