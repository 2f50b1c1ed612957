/*
 * Plain holder carrying one FirebaseCrashlytics instance supplied at construction.
 */
package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsHolder(
    val crashlytics: FirebaseCrashlytics,
)
