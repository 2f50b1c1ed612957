/*
 * Stand-in for the tracking SDK's ad services: the attribution server (core.attribution.example:
 * events, tracking links, deferred deeplinks, attribution results) and the log server
 * (android.sdk-log.example: error reports). It listens on 127.0.0.1 on a free port, keeps all in
 * memory, checks the app's token, resolves the tracking links made on it and remembers each
 * device's last click. Point the SDK at it with the system properties airbridge.server.url and
 * airbridge.report.url (both = url).
 */
package co.ab180.airbridge.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AttributionServer {

    class Link(val app: String, val shortId: String, val deeplink: String, val fallback: String?) {
        val url = "https://$app.airbridge.io/$shortId"
        @Volatile var clicks = 0
        @Volatile var impressions = 0
    }

    class ReceivedEvent(val app: String, val type: String, val body: JsonObject)
    class ReceivedLogs(val app: String, val level: String, val body: JsonObject)

    private val gson = Gson()
    private val tokens = mutableMapOf<String, String>()
    private val links = mutableMapOf<String, Link>()
    private val lastClickOfDevice = mutableMapOf<String, Link>()
    private val deferredOpened = mutableSetOf<String>()
    val events = CopyOnWriteArrayList<ReceivedEvent>()
    val logs = CopyOnWriteArrayList<ReceivedLogs>()

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> handle(exchange) }
    }

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    @Synchronized
    fun registerApp(name: String, token: String) {
        tokens[name] = token
    }

    /** Makes a tracking link of [app] that opens [deeplink] (or [fallback] without the app) */
    @Synchronized
    fun createTrackingLink(app: String, deeplink: String, fallback: String? = null): Link =
        Link(app, UUID.randomUUID().toString().take(8), deeplink, fallback).also { links[it.shortId] = it }

    private fun handle(exchange: HttpExchange) {
        val (status, response) = try {
            route(exchange)
        } catch (e: Exception) {
            400 to JsonObject().apply { addProperty("error", e.toString()) }
        }
        val bytes = gson.toJson(response).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    private fun route(exchange: HttpExchange): Pair<Int, JsonObject> {
        val path = exchange.requestURI.path.trim('/').split('/')
        // api / v4|v1 / apps / {app} / {resource} [/ {kind}]
        if (exchange.requestMethod != "POST" || path.size < 5 || path[0] != "api" || path[2] != "apps") {
            return 404 to JsonObject()
        }
        val app = path[3]
        val token = tokens[app] ?: return 404 to JsonObject().apply { addProperty("error", "unknown app $app") }
        if (exchange.requestHeaders.getFirst("Authorization") != "AIRBRIDGE-SDK-TOKEN $token") {
            return 401 to JsonObject().apply { addProperty("error", "bad token") }
        }
        val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        return when (path[4]) {
            "events" -> 200 to JsonObject().also { events.add(ReceivedEvent(app, path[5], body)) }
            "logs" -> 200 to JsonObject().also { logs.add(ReceivedLogs(app, path[5], body)) }
            "tracking-links" -> trackingLink(app, body)
            "deferred-deeplinks" -> 200 to JsonObject().apply {
                val device = deviceOf(body)
                val link = lastClickOfDevice[device]?.takeIf { deferredOpened.add(device) }
                addProperty("deeplink", link?.deeplink)
            }
            "attribution-results" -> 200 to JsonObject().apply {
                lastClickOfDevice[deviceOf(body)]?.let { link ->
                    add("attributedTouchpoint", JsonObject().apply {
                        addProperty("simplelink", link.url)
                        addProperty("shortID", link.shortId)
                        addProperty("slType", 0)
                    })
                }
            }
            else -> 404 to JsonObject()
        }
    }

    private fun deviceOf(body: JsonObject): String = body.getAsJsonObject("device").get("deviceUUID").asString

    private fun trackingLink(app: String, body: JsonObject): Pair<Int, JsonObject> {
        val shortId = URI(body.get("trackingLink").asString).path.trim('/').substringAfterLast('/')
        val link = links[shortId]?.takeIf { it.app == app } ?: return 404 to JsonObject().apply {
            addProperty("error", "no tracking link $shortId")
        }
        when (body.get("category").asString) {
            "view" -> link.impressions++
            else -> {
                link.clicks++
                lastClickOfDevice[body.get("deviceUUID").asString] = link
            }
        }
        return 200 to JsonObject().apply {
            addProperty("airbridge_referrer", "click_id=${UUID.randomUUID()}&short_id=${link.shortId}")
            addProperty("deeplink", link.deeplink)
            addProperty("fallback", link.fallback)
            addProperty("simplelink", link.url)
        }
    }
}
