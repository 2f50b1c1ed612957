/* Stand-in for firebase-crashlytics-ktx's `Firebase.crashlytics` (see FirebaseCrashlytics one folder up). */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
