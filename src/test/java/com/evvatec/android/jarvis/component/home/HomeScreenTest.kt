package com.evvatec.android.jarvis.component.home

import android.app.AppOpsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.widget.TextView
import app.booster.BoosterViewModelTest
import app.home.ui.PartnerLogoAdapter
import app.fakeapp.FakeApp
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.component.Screens.host
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.signIn
import com.evvatec.android.jarvis.component.Screens.start
import com.evvatec.android.jarvis.room.AppDatabase
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BoosterViewModelTest.KillingActivityManager::class]) // the booster frees 40 MB per killed app
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    private fun MainActivity.home(): HomeFragment {
        findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.nav_home
        settle(500)
        return host.childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    /** Lets the main clock run (the booster's progress steps are delays) until [done]. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun homeShowsItsBannersAndStoredResultsAndTheScanStopsAtTheEngine() {
        // results stored by earlier scans: two dangerous apps among three checked
        runBlocking {
            AppDatabase.instance.getDao().run { delete(getAll()) }
            AppDatabase.instance.getDao().insert(listOf(FakeApp("com.bad.one", FakeAppResultStatus.DANGER, false),
                FakeApp("com.bad.two", FakeAppResultStatus.DANGER, true), FakeApp("com.good", FakeAppResultStatus.VALID, false)))
        }
        val activity = start()
        val home = activity.home()
        // the scan and booster banners
        assertEquals(2, home.binding.viewPager.adapter!!.itemCount)
        assertEquals("2", home.binding.briteVexBinding.titleText.text.toString())
        assertEquals("3", home.binding.briteVexBinding.descriptionText.text.toString())
        // the partners' logos run by as a marquee, three rounds of them
        val partners = home.binding.partnersBinding.partnersList!!
        assertEquals(3 * PartnerLogoAdapter.PARTNER_LOGOS.size, partners.adapter!!.itemCount)
        runUntil { partners.computeHorizontalScrollOffset() > 0 }
        assertTrue(partners.computeHorizontalScrollOffset() > 0)

        // the scan shortcut asks the engine for its results: behind the licence the scan fails with the error notice
        home.binding.integrationBinding.appProtectLayout.performClick()
        settle()
        assertEquals(activity.getString(R.string.error_network), ShadowToast.getTextOfLatestToast())
        assertFalse(home.sharedViewModel.hasScanned.get())
        // so the danger list keeps only its header and the danger apps popup stays shut
        assertEquals(1, home.binding.recyclerList.adapter!!.itemCount)
        assertEquals(R.id.homeFragment, activity.nav.currentDestination!!.id)

        // the booster shortcut needs no engine: without usage access it asks for it
        usageAccess(AppOpsManager.MODE_IGNORED)
        home.binding.integrationBinding.boosterLayout.performClick()
        settle()
        assertEquals(R.id.usageStatsAccessDialog, activity.nav.currentDestination!!.id)
    }

    @Test
    fun theBoosterWithUsageAccessKillsIdleAppsAndShowsWhatItFreed() {
        BoosterViewModelTest.killed.clear()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.idle.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.idle.one"; name = "com.idle.one" }
        })
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = start()
        val home = activity.home()

        home.binding.integrationBinding.boosterLayout.performClick()
        runUntil { activity.nav.currentDestination!!.id == R.id.boosterCompletedDialog && activity.shown.view != null }
        assertEquals(R.id.boosterCompletedDialog, activity.nav.currentDestination!!.id)
        assertTrue("com.idle.one" in BoosterViewModelTest.killed)
        val message = activity.shown.requireView().findViewById<TextView>(R.id.completed_message)!!.text.toString()
        assertTrue(message, message.contains("${40 * BoosterViewModelTest.killed.size}MB"))
        assertFalse(home.bannerViewModel.running.get())

        activity.shown.requireView().findViewById<TextView>(R.id.btn_positive)!!.performClick()
        settle()
        assertEquals(R.id.homeFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    fun theEventPopupOpensOnHomeJoinGoesToTheEventAndIgnoreTodayKeepsItShut() {
        // a member who hasn't joined the open event
        signIn("home-event-device")

        var activity = start()
        activity.home()
        assertEquals(R.id.eventDialog, activity.nav.currentDestination!!.id)
        activity.shown.requireView().findViewById<TextView>(R.id.banner)!!.performClick()
        settle()
        assertEquals(R.id.eventBriteVexFragment, activity.nav.currentDestination!!.id)

        activity = start()
        activity.home()
        assertEquals(R.id.eventDialog, activity.nav.currentDestination!!.id)
        activity.shown.requireView().findViewById<TextView>(R.id.ignore_today)!!.performClick()
        settle()
        assertNotNull(PreferenceStore.getString("property_event_popup_ignored_date"))
        assertEquals(R.id.homeFragment, activity.nav.currentDestination!!.id)

        // ignored today: the next start keeps it shut
        activity = start()
        activity.home()
        assertEquals(R.id.homeFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    fun theNiceCardAsksForSignInThenOpensTheVerification() {
        var activity = start()
        activity.home().binding.statisticsBinding.subtitleText!!.performClick()
        settle()
        assertEquals(R.id.snsLoginDialog, activity.nav.currentDestination!!.id)

        PreferenceStore.putString2("user_id", "7")
        activity = start()
        activity.home().binding.statisticsBinding.subtitleText!!.performClick()
        settle()
        assertEquals(R.id.niceinfoAuthenticationFragment, activity.nav.currentDestination!!.id)
    }
}
