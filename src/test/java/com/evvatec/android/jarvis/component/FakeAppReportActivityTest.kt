package com.evvatec.android.jarvis.component

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import app.databinding.FakeAppReportBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeCardBinding
import app.syrinix.FakeAppRepository
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.room.AppDatabase
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppItem
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.jarvis.repository.dao.SyriNixDatabase
import errors.FinderException
import fakeapp.FakeAppNotifierUpdate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import syrinix.FinderClient

/** The danger notification (from the app's own record of results) and the report screen it opens. */
@RunWith(RobolectricTestRunner::class)
class FakeAppReportActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun result(packageId: String, status: FakeAppResultStatus, allowed: Boolean = false) =
        FakeAppResult().apply { this.packageId = packageId; result = status; isUserAllowed = allowed }

    @Before
    fun startTheEngine() {
        // the engine's database is held per process: open it again for this test's app
        SyriNixDatabase.instance?.close()
        SyriNixDatabase.instance = null
        // as the app starts it: the licence is refused, and the engine's contexts are set before that
        val refused = runCatching { FinderClient.getInstance().start(app).blockingAwait() }.exceptionOrNull()
        assertEquals(100, (refused as FinderException).code)
    }

    @After
    fun tearDown() {
        // the app database outlives the test
        runBlocking { AppDatabase.instance.getDao().let { it.delete(it.getAll()) } }
    }

    @Test
    fun dangerInTheBackgroundPostsTheNotificationWhoseReportUninstallsTheApp() {
        // the app in the background (activities of other tests in this JVM may have left it started)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.lookalike"
            applicationInfo = ApplicationInfo().apply { packageName = packageName; enabled = true }
        })
        // the engine's stored verdict, and the app's record of it with the notification
        FakeAppRepository.syncApps(FinderClient.instance.config.siteId, app.packageName,
            listOf(FakeAppItem("com.example.lookalike", FakeAppResultStatus.DANGER, "10001")))!!.blockingAwait()
        runBlocking { FakeAppNotifierUpdate(listOf(result("com.example.lookalike", FakeAppResultStatus.DANGER))).update() }
        val record = runBlocking { AppDatabase.instance.getDao().getAll() }.single()
        assertEquals(FakeAppResultStatus.DANGER to false, record.fakeAppResult to record.isNotified)

        val intent = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(FakeAppReportActivity::class.java.name, intent.component!!.className)

        // the report cancels it and lists the stored danger app
        val report = Robolectric.buildActivity(FakeAppReportActivity::class.java, intent).setup().get()
        settle(1500)
        assertEquals(0, notifications.size)
        val list = (report.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as FakeAppReportBinding).list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.getTag(R.id.dataBinding) as HomeCardBinding
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("list visibility", View.VISIBLE, list.visibility)

        // uninstall: the system is asked, and once the app is gone the report closes
        row.priceText.performClick()
        settle(500)
        val uninstall = shadowOf(report).nextStartedActivityForResult
        assertEquals("package:com.example.lookalike", uninstall.intent.dataString)
        shadowOf(app.packageManager).removePackage("com.example.lookalike")
        shadowOf(report).receiveResult(uninstall.intent, Activity.RESULT_OK, null)
        settle(500)
        assertTrue(report.isFinishing)
    }

    @Test
    fun allowedDangerOrAppInTheForegroundPostsNothing() {
        runBlocking { FakeAppNotifierUpdate(listOf(result("com.example.lookalike", FakeAppResultStatus.DANGER, allowed = true))).update() }
        assertEquals(0, notifications.size)

        // the app in the foreground (the process lifecycle is one per process: the tests of one JVM share it)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        try {
            runBlocking { FakeAppNotifierUpdate(listOf(result("com.example.other", FakeAppResultStatus.DANGER))).update() }
            assertEquals(0, notifications.size)
        } finally {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
