/* Stand-in for firebase-messaging's `Firebase.messaging` extension (not on Maven Central). */
package com.google.firebase.messaging

import com.google.firebase.Firebase

val Firebase.messaging: FirebaseMessaging get() = FirebaseMessaging.getInstance()
