package settings

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/** The engine's own preferences file: user agreement, config time, install id, external switch. */
object SettingsStore {
    lateinit var context: Context

    val instance: SettingsStore get() = this

    @get:JvmName("preferencesValue")
    val preferences: SharedPreferences
        get() = context.getSharedPreferences("syrinix_preference", Context.MODE_PRIVATE)

    val prefs: SharedPreferences get() = preferences

    fun getPreferences(): SharedPreferences = preferences

    /** A random id made on first use and kept for the install. */
    @Synchronized
    fun getInstallId(): String =
        preferences.getString("install_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("install_id", it).apply() }
}
