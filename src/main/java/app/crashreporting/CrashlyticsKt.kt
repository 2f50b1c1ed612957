/*
 * Extension on DefaultSingleton returning the default FirebaseCrashlytics instance; the receiver
 * is unused.
 */
package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.singleton.DefaultSingleton

fun DefaultSingleton.provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance();
