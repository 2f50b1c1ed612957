/* Stand-in for firebase-auth's `Firebase.auth` (see FirebaseAuth in this folder). */
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
