package com.evvatec.android.jarvis.component.home

import android.app.AppOpsManager
import android.os.Process
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.start
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun homeShowsItsBannersAndTheScanStopsAtTheEngine() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_home
        settle(500)
        val home = activity.shown as HomeFragment
        // the scan and booster banners
        assertEquals(2, home.binding.viewPager.adapter!!.itemCount)

        // the scan shortcut asks the engine for its results: behind the licence the scan fails with the error notice
        home.binding.integrationBinding.appProtectLayout.performClick()
        settle()
        assertEquals(activity.getString(R.string.error_network), ShadowToast.getTextOfLatestToast())
        assertFalse(home.sharedViewModel.hasScanned.get())
        assertEquals(R.id.homeFragment, activity.nav.currentDestination!!.id)

        // the booster shortcut needs no engine: without usage access it asks for it
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        home.binding.integrationBinding.boosterLayout.performClick()
        settle()
        assertEquals(R.id.usageStatsAccessDialog, activity.nav.currentDestination!!.id)
    }
}
