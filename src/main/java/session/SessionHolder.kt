package session

import app.singleton.DefaultSingleton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/** The signed-in member's session: the Firebase user, whose uid names the member in the care ping. */
class SessionHolder {
    val currentSession: FirebaseUser? get() = FirebaseAuth.getInstance().currentUser

    fun getToken(): String? = currentSession?.uid
}

val DefaultSingleton.Companion.sessionHolder: SessionHolder get() = SessionHolder()
