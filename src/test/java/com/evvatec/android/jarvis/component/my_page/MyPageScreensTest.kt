package com.evvatec.android.jarvis.component.my_page

import android.net.Uri
import android.view.View
import app.databinding.FragmentNiceinfoIntegrationRecommendBinding
import app.databinding.HomeMenuBinding
import app.databinding.NotificationSettingsBinding
import app.databinding.SwitchSettingsBinding
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.component.Screens.host
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens
import com.evvatec.android.jarvis.component.terms.TermsFragment
import com.evvatec.android.jarvis.component.terms.TermsFragmentArgs
import com.evvatec.android.jarvis.service.RealtimeProtectionService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.server.EvvatecServer

/** The screens my page leads to (real-time protection setting, terms, NICE recommendation), reached from the started MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MyPageScreensTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    private fun settle() = settle(500)
    private fun start() = Screens.start().also { settle(3000) }
    private val MainActivity.screen get() = host.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun realtimeSwitchStartsAndStopsTheProtectionService() {
        val activity = start()
        activity.nav.navigate(Uri.parse("com.evvatec.catch://realtime/protection/setting"))
        settle()
        assertEquals(R.id.realtimeProtectionSettingFragment, activity.nav.currentDestination!!.id)
        val app = shadowOf(activity.application)
        val binding = activity.screen.requireView().getTag(R.id.dataBinding) as SwitchSettingsBinding

        // on by default: the screen keeps the service running
        assertTrue(binding.switchView.isChecked)
        assertEquals(RealtimeProtectionService::class.java.name, app.nextStartedService.component!!.className)

        binding.switchView.performClick()
        settle()
        assertEquals(RealtimeProtectionService::class.java.name, app.nextStoppedService.component!!.className)
        assertFalse(PreferenceStore.getBoolean("property_monitoring_enabled", true))

        binding.switchView.performClick()
        settle()
        assertEquals(RealtimeProtectionService::class.java.name, app.nextStartedService.component!!.className)
        assertTrue(PreferenceStore.getBoolean("property_monitoring_enabled", false))
    }

    @Test
    fun termsOpenFromMyPageAndEachRowShowsItsTerms() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_my_page
        settle()
        (activity.screen as MyPageFragment).binding.cardBinding.termsLayout.performClick()
        settle()
        assertEquals(R.id.fragmentCatchTerms, activity.nav.currentDestination!!.id)

        val terms = activity.screen.requireView().getTag(R.id.dataBinding) as HomeMenuBinding
        // the verification terms are shown to verified members only
        assertEquals(View.GONE, terms.item1Layout.visibility)
        assertEquals(View.GONE, terms.item3Layout.visibility)
        val rows = listOf(
            terms.item4Layout to TermsFragment.Type.TERMS_USE,
            terms.item5Layout to TermsFragment.Type.TERMS_UTILIZE,
            terms.item2Layout to TermsFragment.Type.TERMS_PRIVACY,
            terms.item1Layout to TermsFragment.Type.TERMS_COLLECT_PRIVACY,
            terms.item3Layout to TermsFragment.Type.TERMS_THIRD_PARTY,
        )
        for ((row, type) in rows) {
            row.performClick()
            settle()
            assertEquals(R.id.termsFragment, activity.nav.currentDestination!!.id)
            assertEquals(type, TermsFragmentArgs.fromBundle(activity.nav.currentBackStackEntry!!.arguments!!).type)
            activity.nav.popBackStack()
            settle()
        }
        terms.titleHeader.iconView.performClick()
        settle()
        assertEquals(R.id.myPageFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun recommendationAgreeGoesToTheTermsDialogAndDisagreeLeaves() {
        val activity = start()
        activity.nav.navigate(Uri.parse("com.evvatec.catch://auth/recommend"))
        settle()
        val recommend = activity.screen.requireView().getTag(R.id.dataBinding) as FragmentNiceinfoIntegrationRecommendBinding

        recommend.btnPositive.performClick()
        settle()
        assertEquals(R.id.niceinfoAgreeTermsDialog, activity.nav.currentDestination!!.id)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("niceinfo_integration_agree") })

        activity.nav.popBackStack()
        settle()
        recommend.titleView.performClick()
        settle()
        assertEquals(R.id.entryFragment, activity.nav.currentDestination!!.id)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("niceinfo_integration_disagree") })
    }

    @Test
    @Config(qualifiers = "ko")
    fun myPageInKoreanShowsTheMembersPointsAndItsNotificationSwitchReachesTheServer() {
        val member = Screens.signIn("my-page-ko-device").apply { addPoint(1500, "test") }
        val page = (Screens.openTab(R.id.nav_my_page).screen as MyPageFragment).binding
        settle()
        assertEquals("1,500", page.footerBinding.balanceTicker!!.text)

        val notification = (page.listBinding as NotificationSettingsBinding).notificationSwitch
        assertTrue(notification.isChecked)
        notification.performClick()
        settle()
        assertFalse(member.receiveNotification)
        assertFalse(notification.isChecked)
    }
}
