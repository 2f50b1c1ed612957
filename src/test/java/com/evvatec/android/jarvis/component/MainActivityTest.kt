package com.evvatec.android.jarvis.component

import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.dialog.AppUpdateDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.CoreHandlers
import stubs.server.EvvatecServer

/** The app's start through MainActivity; the engine's licence stand-in refuses, so the start-up stops at the check-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    @After
    fun noUpdate() {
        CoreHandlers.latestVersionCode = 1
        CoreHandlers.minimumVersionCode = 1
    }

    private fun start() = Screens.start().also { settle(3000) }

    @Test
    fun startStopsAtTheCheckInWhileTheEngineIsNotLicensed() {
        val activity = start()

        // the engine reports its refusal to MainActivity and the check-in waits for it: the entry screen stays
        assertEquals(R.id.entryFragment, activity.nav.currentDestination!!.id)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forcedUpdateNoticeIsNotReachedBehindTheLicence() {
        CoreHandlers.latestVersionCode = 1000
        CoreHandlers.minimumVersionCode = 1000

        val activity = start()

        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_fragment)!!
        assertTrue(host.childFragmentManager.fragments.none { it is AppUpdateDialog })
        assertEquals(R.id.entryFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun eachBottomTabOpensItsGraph() {
        val activity = start()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)

        for (tab in listOf(R.id.nav_quiz, R.id.nav_point_up, R.id.nav_shopping, R.id.nav_home, R.id.nav_my_page)) {
            bottomNav.selectedItemId = tab
            settle(500)
            assertEquals(tab, activity.nav.currentDestination!!.parent!!.id)
        }
    }
}
