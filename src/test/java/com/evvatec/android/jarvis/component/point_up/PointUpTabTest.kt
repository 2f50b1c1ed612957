package com.evvatec.android.jarvis.component.point_up

import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.eltetec.offerwall.OfferwallTestSupport
import com.eltetec.offerwall.OfferwallTestSupport.await
import com.eltetec.offerwall.OfferwallTestSupport.id
import com.eltetec.offerwall.stub.OfferwallServer
import com.eltetec.offerwall.ui.EltetecPermissionActivity
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.startTab
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The point-up tab as MainActivity joins it: PointUpFragment hosts the offerwall's list, fed by its server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OfferwallTestSupport.ShadowAdvertisingIdClient::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class PointUpTabTest {
    private val offerwallServer: OfferwallServer = OfferwallTestSupport.startServer()

    @After
    fun tearDown() {
        offerwallServer.stop()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun pointUpTabShowsTheOfferwallsOffers() {
        offerwallServer.addOffer("a1", "Alpha", "CPE", 2, 300, false)
        offerwallServer.addOffer("a2", "Beta", "CPA", 5, 100, false)
        checkIn("point-up")
        val controller = startTab(R.id.nav_point_up)
        val activity = controller.get()
        assertEquals(R.id.pointUpFragment, activity.nav.currentDestination!!.id)

        // the offerwall first reads the device's ids on its permission screen, then loads the offers
        val gate = shadowOf(activity).nextStartedActivity
        assertEquals(EltetecPermissionActivity::class.java.name, gate.component!!.className)
        controller.pause()
        val permission = Robolectric.buildActivity(EltetecPermissionActivity::class.java, gate).setup()
        await { permission.get().isFinishing }
        permission.pause()
        controller.resume()

        val list = activity.shown.requireView().findViewById<ListView>(id("listview_eltetec_offerwall"))
        await { list.adapter != null && list.adapter.count > 1 }
        val offers = (list.adapter as HeaderViewListAdapter).wrappedAdapter
        assertEquals(listOf("Alpha", "Beta"), (0 until offers.count).map {
            offers.getView(it, null, list).findViewById<TextView>(id("text_eltetec_offerwall_title")).text.toString()
        })
    }
}
