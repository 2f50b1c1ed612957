/*
 * Stand-in for the Kakao SDK v1 session (the Kakao sign-in service can't be had here). Opening it shows a
 * plain dialog where the user signs in or cancels; signing in gives the access token "kakao.<account>",
 * which the main server's stand-in accepts, and tells the registered callbacks. The account is one per
 * install, kept in this stand-in's preferences; closing the session forgets the token.
 */
package kakao

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object KakaoSession {
    interface Callback {
        fun onSessionOpened(accessToken: String)
        fun onSessionOpenFailed(message: String)
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()

    @Volatile
    var accessToken: String? = null
        private set

    fun addCallback(callback: Callback) = callbacks.add(callback)

    fun removeCallback(callback: Callback) = callbacks.remove(callback)

    fun open(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("kakao")
            .setPositiveButton("Sign in") { _, _ ->
                val prefs = activity.getSharedPreferences("kakao_login_stand_in", Context.MODE_PRIVATE)
                val account = prefs.getString("account", null) ?: UUID.randomUUID().toString()
                prefs.edit().putString("account", account).apply()
                val token = "kakao.$account"
                accessToken = token
                callbacks.forEach { it.onSessionOpened(token) }
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
            .setOnCancelListener { callbacks.forEach { it.onSessionOpenFailed("user cancelled") } }
            .show()
    }

    fun close() {
        accessToken = null
    }
}
