package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import s9.a_2

fun a_2.provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance();
