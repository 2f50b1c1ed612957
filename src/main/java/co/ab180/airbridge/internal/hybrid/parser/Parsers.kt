package co.ab180.airbridge.internal.hybrid.parser

import co.ab180.airbridge.event.Event
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

private val gson = Gson()
private val stringMapType = object : TypeToken<Map<String, String>>() {}.type
private val anyMapType = object : TypeToken<Map<String, Any>>() {}.type

private fun parseObject(json: String): JsonObject =
    runCatching { JsonParser.parseString(json).asJsonObject }.getOrDefault(JsonObject())

private fun JsonObject.string(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** A web page's event: {"category", "action", "label", "value", "semanticAttributes", "customAttributes"} */
class EventParser(json: String) {
    private val root = parseObject(json)

    /** Null when the event has no category */
    fun parse(): Event? {
        val category = root.string("category") ?: return null
        val value = root.get("value")?.takeUnless { it.isJsonNull }?.asNumber
        val custom: Map<String, Any>? = root.get("customAttributes")?.let { gson.fromJson(it, anyMapType) }
        val semantic: Map<String, Any>? = root.get("semanticAttributes")?.let { gson.fromJson(it, anyMapType) }
        return Event(category, root.string("action"), root.string("label"), value, custom, semantic)
    }
}

/** A web page's user: {"id", "email", "phone", "alias": {..}, "attributes": {..}} */
class UserParser(json: String) {
    private val root = parseObject(json)

    fun hasId() = root.has("id")
    fun getId(): String? = root.string("id")
    fun hasEmail() = root.has("email")
    fun getEmail(): String? = root.string("email")
    fun hasPhone() = root.has("phone")
    fun getPhone(): String? = root.string("phone")
    fun hasAlias() = root.has("alias")
    fun getAlias(): Map<String, String>? = root.get("alias")?.let { gson.fromJson(it, stringMapType) }
    fun hasAttributes() = root.has("attributes")
    fun getAttributes(): Map<String, Any>? = root.get("attributes")?.let { gson.fromJson(it, anyMapType) }
}
