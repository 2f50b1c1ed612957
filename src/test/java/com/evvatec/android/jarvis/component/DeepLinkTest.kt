package com.evvatec.android.jarvis.component

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.server.AttributionServer
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.EvvatecServer

/** A tracking link that opens the app is resolved by the attribution SDK (started by MainApplication) and navigated to. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        private val server = EvvatecServer.shared()
        private val attribution: AttributionServer by lazy {
            AttributionServer().start().also {
                System.setProperty("airbridge.server.url", it.url)
                System.setProperty("airbridge.report.url", it.url)
            }
        }
    }

    /** the app's name at the attribution service, as the SDK was first started in this process */
    private lateinit var app: String

    @Before
    fun registerApp() {
        val config = GlobalContext.get().get<AirbridgeConfig>()
        attribution.registerApp(config.name, config.token)
        app = config.name
    }

    private fun open(link: String): MainActivity = Robolectric
        .buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        .also { settle(4000) }

    @Test
    fun trackingLinkToAQuizOpensTheQuizDetail() {
        val link = attribution.createTrackingLink(app, "jarvis://main?param=QUIZ_DETAIL||42")

        val activity = open(link.url)

        assertEquals(R.id.quizDetailFragment, activity.nav.currentDestination!!.id)
        assertEquals(42L, activity.nav.currentBackStackEntry!!.arguments!!.getLong("quizId"))
    }

    @Test
    fun linkOfAKindThisVersionDoesNotKnowOpensHome() {
        val activity = open(attribution.createTrackingLink(app, "jarvis://main?param=NEW_KIND||7").url)

        assertEquals(R.id.homeFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun unresolvedLinkEndsTheLookupWithoutNavigating() {
        val activity = Screens.start()
        // a tracking link the attribution service doesn't know: the SDK reports a failure, and the lookup still ends
        activity.intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://$app.airbridge.io/unknown0"))
        val lookup = activity.processDeepLink()
        settle(2000)
        assertTrue(lookup.isCompleted)
        assertEquals(R.id.entryFragment, activity.nav.currentDestination!!.id)
    }
}
