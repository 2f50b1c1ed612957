package co.ab180.airbridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import android.webkit.WebView
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.Lifecycle
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.Reporter
import co.ab180.airbridge.server.AttributionServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AirbridgeTest {

    companion object {
        // The SDK is initialised once per process (later init calls are ignored), so the server is too
        private val server: AttributionServer by lazy {
            AttributionServer().start().also {
                System.setProperty("airbridge.server.url", it.url)
                System.setProperty("airbridge.report.url", it.url)
            }
        }
    }

    /** The SDK's config: this test's, or the app's when the app initialised the SDK first */
    private lateinit var config: AirbridgeConfig
    private val app get() = config.name

    private class Recorder : AirbridgeCallback<Uri> {
        val links = mutableListOf<Uri>()
        var failure: Throwable? = null
        var completed = false
        override fun onSuccess(result: Uri) { links.add(result) }
        override fun onFailure(throwable: Throwable) { failure = throwable }
        override fun onComplete() { completed = true }
    }

    @Before
    fun setUp() {
        server
        Airbridge.init(RuntimeEnvironment.getApplication(), AirbridgeConfig.Builder("jarvis", "app-token-1").build())
        Airbridge.startTracking()
        config = GlobalContext.get().get()
        server.registerApp(config.name, config.token)
        // as on a phone without a SIM card (the SDK keeps the context it was first given)
        for (context in listOf(RuntimeEnvironment.getApplication(), GlobalContext.get().get<Context>())) {
            shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimOperatorName("")
        }
    }

    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun deeplinkOf(intent: Intent): Recorder = Recorder().also { recorder ->
        Airbridge.getDeeplink(intent, recorder)
        waitFor<Recorder>("the deeplink callback") { recorder.takeIf { it.completed || it.failure != null } }
    }

    @Test
    fun trackedEventReachesTheServerWithTheUser() {
        Airbridge.getCurrentUser().apply {
            setId("firebase-uid-7")
            setAlias("sns", "KAKAO")
            setEmail("user@example.com")
        }
        Airbridge.trackEvent("quiz", "answer", "correct")

        val event = waitFor("the event") {
            server.events.firstOrNull { it.body.getAsJsonObject("eventMeta").getAsJsonObject("eventPayload")?.get("category")?.asString == "quiz" }
        }
        assertEquals("undefined", event.type)
        val payload = event.body.getAsJsonObject("eventMeta").getAsJsonObject("eventPayload")
        assertEquals("answer", payload.get("action").asString)
        assertEquals("correct", payload.get("label").asString)
        assertEquals("user", event.body.getAsJsonObject("eventMeta").get("source").asString)
        val user = event.body.getAsJsonObject("user")
        assertEquals("firebase-uid-7", user.get("externalUserID").asString)
        assertEquals("KAKAO", user.getAsJsonObject("alias").get("sns").asString)
        // with hashing on (the default) the email leaves the device as its SHA-256
        val sha256 = "b4c9a289323b21a01c3e940f150eb9b8c542587f1abfd8f0e1cc1ffc5e475514"
        assertEquals(if (config.isUserInfoHashEnabled) sha256 else "user@example.com", user.get("externalUserEmail").asString)
    }

    @Test
    fun trackingLinkIntentYieldsTheTargetUri() {
        val link = server.createTrackingLink(app, "jarvis://main?param=QUIZ_DETAIL||42")

        val recorder = deeplinkOf(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))

        assertNull(recorder.failure)
        assertEquals(listOf(Uri.parse("jarvis://main?param=QUIZ_DETAIL||42")), recorder.links)
        assertTrue(recorder.completed)
        assertEquals(1, link.clicks)
        // a handled intent gives its link only once
        val again = deeplinkOf(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).apply {
            putExtra("co.ab180.airbridge.processed", true)
        })
        assertTrue(again.links.isEmpty())
    }

    @Test
    fun intentWithoutLinkCompletesWithoutLink() {
        val recorder = deeplinkOf(Intent(Intent.ACTION_MAIN))

        assertTrue(recorder.completed)
        assertTrue(recorder.links.isEmpty())
        assertNull(recorder.failure)
    }

    @Test
    fun plainLinkIsGivenAsIsAndUnknownTrackingLinkFails() {
        val plain = deeplinkOf(Intent(Intent.ACTION_VIEW, Uri.parse("jarvis://main?param=CATCH_CARE_EVENT")))
        assertEquals(listOf(Uri.parse("jarvis://main?param=CATCH_CARE_EVENT")), plain.links)

        val unknown = deeplinkOf(Intent(Intent.ACTION_VIEW, Uri.parse("https://$app.airbridge.io/nosuch")))
        assertNotNull(unknown.failure)
        assertTrue(unknown.links.isEmpty())
    }

    @Test
    fun launchFromAppLinkSendsDeeplinkEventAndCountsTheClick() {
        val link = server.createTrackingLink(app, "jarvis://main?param=CATCH_CARE_EVENT")
        // an app link opens the app without passing the server: the SDK reports the click
        val appLink = "https://$app.deeplink.page/${link.shortId}"

        Lifecycle.enqueue(Lifecycle.LifecycleEvent.LAUNCHED, Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))

        val event = waitFor("the launch event") {
            server.events.firstOrNull { it.body.getAsJsonObject("eventMeta").get("deeplink")?.asString == appLink }
        }
        assertTrue(event.type, event.type in listOf("deeplink_install", "deeplink_open", "deeplink_reopen"))
        assertEquals("sdk", event.body.getAsJsonObject("eventMeta").get("source").asString)
        waitFor("the click") { link.clicks.takeIf { it > 0 } }
    }

    @Test
    fun errorsAreStoredAndReportedToTheLogServer() {
        Logger.error(IllegalStateException("broken"), "something broke")

        waitFor("the stored report") {
            GlobalContext.get().get<Reporter>().report()
            server.logs.flatMap { it.body.getAsJsonArray("data") }
                .firstOrNull { it.asJsonObject.getAsJsonObject("errorInfo").get("message").asString == "something broke" }
        }.asJsonObject.let { report ->
            assertEquals("java.lang.IllegalStateException", report.getAsJsonObject("errorInfo").get("class").asString)
            assertEquals(app, report.getAsJsonObject("appInfo").get("name").asString)
        }
        assertTrue(server.logs.any { it.level == "error" })
    }

    @Test
    fun webPageSetsTheUserAndTracksThroughTheJavascriptInterface() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        Airbridge.setJavascriptInterface(webView, "web-token")
        val bridge = shadowOf(webView).getJavascriptInterface("AirbridgeNative") as AirbridgeJavascriptInterface

        bridge.setUser("""{"id": "web-user", "alias": {"channel": "web"}, "attributes": {"level": 3}}""")
        bridge.trackEvent("""{"category": "web_quiz", "action": "open", "label": "banner", "value": 2}""")
        bridge.trackEvent("""{"action": "no category"}""")

        val event = waitFor("the web event") {
            server.events.firstOrNull { it.body.getAsJsonObject("eventMeta").getAsJsonObject("eventPayload")?.get("category")?.asString == "web_quiz" }
        }
        val meta = event.body.getAsJsonObject("eventMeta")
        assertEquals("web_sdk", meta.get("source").asString)
        assertEquals("banner", meta.getAsJsonObject("eventPayload").get("label").asString)
        assertEquals("web-user", event.body.getAsJsonObject("user").get("externalUserID").asString)
        assertEquals(mapOf("channel" to "web"), Airbridge.getCurrentUser().alias)
        assertEquals(3.0, Airbridge.getCurrentUser().attributes["level"])
        assertTrue(server.events.none { it.body.getAsJsonObject("eventMeta").getAsJsonObject("eventPayload")?.get("action")?.asString == "no category" })
    }
}
