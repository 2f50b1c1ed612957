package com.evvatec.android.jarvis.component.app_protect

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ShapeDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ResultItemBinding
import app.protect.FakeAppResultListAdapter
import com.evvatec.android.jarvis.component.dialog.AppActionDialog
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.protect.FakeAppResultItem
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.component.home.HomeFragment
import com.evvatec.android.jarvis.component.Screens.host
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.EvvatecServer

/** The scan and its result screen, from the home tab of the started MainActivity. */
@RunWith(RobolectricTestRunner::class)
class FakeAppResultFragmentTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    /** lets the main looper's clock run (the scan's progress steps are delayed) */
    private fun run(millis: Long) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    private fun MainActivity.screen() = host.childFragmentManager.fragments.last()

    private fun startOnHome(): Pair<MainActivity, HomeFragment> {
        val activity = Screens.start().also { settle(3000) }
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.nav_home
        settle(1000)
        return activity to activity.screen() as HomeFragment
    }

    @Test
    fun scanEndsInTheLicenceFailureAndTheResultScreenLeavesWithoutAScan() {
        val (activity, home) = startOnHome()

        home.binding.integrationBinding.appProtectLayout.performClick()
        run(3000)
        assertEquals(activity.getString(R.string.error_network), ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.appManagerViewModel.isScanning.get())
        assertEquals(false, activity.appManagerViewModel.hasScanned.get())

        home.binding.titleView.performClick()
        settle(500)
        assertEquals(R.id.homeFragment, activity.nav.currentDestination!!.id)
    }

    private fun install(vararg ids: String) = ids.forEach { id ->
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = id
            applicationInfo = ApplicationInfo().apply { packageName = id; enabled = true }
        })
    }

    private fun item(id: String, status: FakeAppResultStatus, allowed: Boolean = false) =
        FakeAppResultItem(id.substringAfterLast('.'), ShapeDrawable(), id, "1.0", status, allowed)

    /** the list of the result screen's tab at [position], shown */
    private fun FakeAppResultFragment.tab(position: Int): RecyclerView {
        requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        run(500)
        val page = childFragmentManager.findFragmentByTag("f$position")!!.requireView()
        return page.findViewById<RecyclerView>(R.id.fake_app_result_list).also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1920)
        }
    }

    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map {
        (findViewHolderForAdapterPosition(it) as FakeAppResultListAdapter.ResultViewHolder).binding.titleView.text.toString()
    }

    private fun RecyclerView.row(position: Int) =
        (findViewHolderForAdapterPosition(position) as FakeAppResultListAdapter.ResultViewHolder).binding as ResultItemBinding

    @Test
    fun tabsListTheResultsAndTheirButtonsAllowExcludeAndUninstall() {
        val (activity, home) = startOnHome()
        install("com.example.lookalike", "com.example.bank")
        activity.appManagerViewModel.resultList.value = listOf(
            item("com.example.lookalike", FakeAppResultStatus.DANGER),
            item("com.example.bank", FakeAppResultStatus.VALID),
        )
        activity.appManagerViewModel.hasScanned.set(true)
        home.binding.titleView.performClick()
        settle(1000)
        val result = activity.screen() as FakeAppResultFragment
        assertEquals("1", result.requireView().findViewById<TextView>(R.id.message).text.toString().filter(Char::isDigit))

        assertEquals(listOf("lookalike", "bank"), result.tab(0).names())
        assertEquals(listOf("lookalike"), result.tab(1).names())
        assertEquals(emptyList<String>(), result.tab(2).names())
        assertEquals(listOf("bank"), result.tab(3).names())

        // allow: MainActivity opens the app-action dialog by its deep link; its confirmation goes to the engine
        result.tab(1).row(0).firstActionView.performClick()
        settle(500)
        assertEquals(R.id.appActionDialog, activity.nav.currentDestination!!.id)
        val dialog = activity.screen() as AppActionDialog
        assertEquals("lookalike", dialog.requireDialog().findViewById<TextView>(R.id.title).text.toString())
        dialog.requireDialog().findViewById<View>(R.id.btnPositive).performClick()
        settle(500)
        assertEquals(R.id.fakeAppResultFragment, activity.nav.currentDestination!!.id)
        assertEquals(emptyList<String>(), result.tab(1).names())
        assertEquals(listOf("lookalike"), result.tab(2).names())

        // exclude, from the allowed tab
        result.tab(2).row(0).secondActionView.performClick()
        settle(500)
        (activity.screen() as AppActionDialog).requireDialog().findViewById<View>(R.id.btnPositive).performClick()
        settle(500)
        assertEquals(listOf("lookalike"), result.tab(1).names())

        // uninstall: MainActivity's launcher asks the system; on success the app leaves the list and a review is due
        result.tab(1).row(0).subtitleView.performClick()
        settle(500)
        val uninstall = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.action)
        assertEquals("package:com.example.lookalike", uninstall.intent.dataString)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).removePackage("com.example.lookalike")
        shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_OK, null)
        settle(500)
        assertEquals(true, activity.reviewPending)
        assertEquals(listOf("bank"), result.tab(0).names())
    }

    @Test
    fun dangerPopupPagesThroughTheDangerAppsAndUninstallsTheShownOne() {
        val (activity, _) = startOnHome()
        activity.appManagerViewModel.resultList.value = listOf(
            item("com.example.first", FakeAppResultStatus.DANGER),
            item("com.example.allowed", FakeAppResultStatus.DANGER, allowed = true),
            item("com.example.bank", FakeAppResultStatus.VALID),
            item("com.example.second", FakeAppResultStatus.DANGER),
        )
        activity.nav.navigate(R.id.action_homeFragment_to_detectedDangerAppsDialog)
        settle(500)
        val root = (activity.screen() as DetectedDangerAppsDialog).requireView()
        val name = root.findViewById<TextView>(R.id.app_name)!!
        val previous = root.findViewById<View>(R.id.btn_previous)!!
        assertEquals("first", name.text.toString())
        assertEquals(View.GONE, previous.visibility)

        (root.findViewById<View>(R.id.icon_container) as ViewGroup).getChildAt(2).performClick()
        settle(300)
        assertEquals("second", name.text.toString())
        assertEquals(View.VISIBLE, previous.visibility)

        root.findViewById<View>(R.id.btn_uninstall)!!.performClick()
        settle(500)
        assertEquals("package:com.example.second", shadowOf(activity).nextStartedActivityForResult.intent.dataString)
    }
}
