package co.ab180.airbridge.internal.storage.preference

import android.content.Context
import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.UUID

/** [AirbridgeUserStore] in the app's shared preferences; aliases and attributes as JSON */
internal class SharedPreferencesStorage(context: Context) : AirbridgeUserStore {

    private val preferences = context.getSharedPreferences("airbridge-user", Context.MODE_PRIVATE)
    private val gson = Gson()

    private fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    override fun getId(): String? = preferences.getString("id", null)
    override fun setId(id: String?) = putString("id", id)
    override fun getEmail(): String? = preferences.getString("email", null)
    override fun setEmail(email: String?) = putString("email", email)
    override fun getPhone(): String? = preferences.getString("phone", null)
    override fun setPhone(phone: String?) = putString("phone", phone)

    private val aliasType = object : TypeToken<LinkedHashMap<String, String>>() {}.type
    private val attributesType = object : TypeToken<LinkedHashMap<String, Any>>() {}.type

    private fun <V> readMap(key: String, type: Type): MutableMap<String, V> =
        preferences.getString(key, null)?.let { gson.fromJson<MutableMap<String, V>>(it, type) } ?: linkedMapOf()

    @Synchronized
    private fun <V> editMap(key: String, type: Type, edit: MutableMap<String, V>.() -> Unit) =
        putString(key, gson.toJson(readMap<V>(key, type).apply(edit)))

    override fun getAlias(): Map<String, String> = readMap("alias", aliasType)
    override fun setAlias(key: String, value: String) = editMap<String>("alias", aliasType) { put(key, value) }
    override fun removeAlias(key: String) = editMap<String>("alias", aliasType) { remove(key) }
    override fun clearAlias() = putString("alias", null)

    override fun getAttributes(): Map<String, Any> = readMap("attributes", attributesType)
    override fun setAttribute(key: String, value: Any) = editMap<Any>("attributes", attributesType) { put(key, value) }
    override fun removeAttribute(key: String) = editMap<Any>("attributes", attributesType) { remove(key) }
    override fun clearAttributes() = putString("attributes", null)

    override fun pushToken(): String? = preferences.getString("push_token", null)
    override fun setPushToken(token: String) = putString("push_token", token)
    override fun isPushTokenPending(): Boolean = preferences.getBoolean("push_token_pending", false)
    override fun setPushTokenPending(pending: Boolean) = preferences.edit().putBoolean("push_token_pending", pending).apply()

    override fun isFirstLaunch(): Boolean = preferences.getBoolean("first_launch", true)
    override fun setFirstLaunch(firstLaunch: Boolean) = preferences.edit().putBoolean("first_launch", firstLaunch).apply()

    /** One id for the install event, kept so that a resent install is recognised */
    @Synchronized
    override fun installEventUuid(): String =
        preferences.getString("install_event_uuid", null) ?: UUID.randomUUID().toString().also { putString("install_event_uuid", it) }

    override fun sessionId(): String? = preferences.getString("session_id", null)
    override fun setSessionId(sessionId: String) = putString("session_id", sessionId)
    override fun sessionStartMillis(): Long = preferences.getLong("session_start", 0)
    override fun setSessionStartMillis(millis: Long) = preferences.edit().putLong("session_start", millis).apply()
    override fun lastActiveMillis(): Long = preferences.getLong("last_active", 0)
    override fun setLastActiveMillis(millis: Long) = preferences.edit().putLong("last_active", millis).apply()
}
