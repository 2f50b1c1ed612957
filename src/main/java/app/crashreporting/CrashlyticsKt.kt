package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.singleton.DefaultSingleton as a_2

fun a_2.provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance();
