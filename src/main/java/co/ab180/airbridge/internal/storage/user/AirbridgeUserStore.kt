package co.ab180.airbridge.internal.storage.user

/**
 * The user as the app and web pages set it (id, email, phone, aliases, attributes), and the
 * SDK's own state kept across runs: push token, first launch, install event id and session.
 */
interface AirbridgeUserStore {
    fun getId(): String?
    fun setId(id: String?)
    fun getEmail(): String?
    fun setEmail(email: String?)
    fun getPhone(): String?
    fun setPhone(phone: String?)

    fun getAlias(): Map<String, String>
    fun setAlias(key: String, value: String)
    fun removeAlias(key: String)
    fun clearAlias()

    fun getAttributes(): Map<String, Any>
    fun setAttribute(key: String, value: Any)
    fun removeAttribute(key: String)
    fun clearAttributes()

    fun pushToken(): String?
    fun setPushToken(token: String)
    fun isPushTokenPending(): Boolean
    fun setPushTokenPending(pending: Boolean)

    fun isFirstLaunch(): Boolean
    fun setFirstLaunch(firstLaunch: Boolean)
    fun installEventUuid(): String

    fun sessionId(): String?
    fun setSessionId(sessionId: String)
    fun sessionStartMillis(): Long
    fun setSessionStartMillis(millis: Long)
    fun lastActiveMillis(): Long
    fun setLastActiveMillis(millis: Long)
}
