/* Stand-in for firebase-crashlytics' `Firebase.crashlytics` (see FirebaseCrashlytics in this folder). */
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
