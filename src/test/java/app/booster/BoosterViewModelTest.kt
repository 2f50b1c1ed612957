package app.booster

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.BannerBaseBinding
import com.evvatec.android.jarvis.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvatec.android.jarvis.component.booster.BoosterCompletedDialog
import homeui.CompletedAction
import org.junit.After
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BoosterViewModelTest.KillingActivityManager::class])
class BoosterViewModelTest {

    /** Records every killed package and frees 40 MB for each, as a phone would. */
    @Implements(ActivityManager::class)
    class KillingActivityManager : ShadowActivityManager() {
        @Implementation
        override fun killBackgroundProcesses(packageName: String) {
            killed += packageName
            val info = ActivityManager.MemoryInfo()
            getMemoryInfo(info)
            setMemoryInfo(info.apply { availMem += 40_000_000 })
        }
    }

    companion object {
        val killed = mutableListOf<String>()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val actions = mutableListOf<BoosterViewModel2.Action>()

    @Before
    fun setUp() {
        killed.clear()
        // events are tracked once the app starts tracking; here it has not
        Airbridge.init(app, AirbridgeConfig.Builder("jarvis", "token").setAutoStartTrackingEnabled(false).build())
        for (pkg in listOf("com.idle.one", "com.idle.two", "com.used.now", "com.samsung.android.kgclient")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = pkg }
            })
        }
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.used.now")
                .setFirstTimeStamp(System.currentTimeMillis() - 60_000)
                .setLastTimeStamp(System.currentTimeMillis()).build()
        )
    }

    @After
    fun tearDown() = scope.cancel()

    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    private fun boost(): BoosterViewModel2.Action {
        val viewModel = BoosterViewModel2(app)
        scope.launch { viewModel.events.collect { actions += it } }
        // the home's booster banner: its run button starts the booster
        val banner = DataBindingUtil.inflate<BannerBaseBinding>(
            LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), R.layout.layout_home_banner_booster, null, false)
        banner.setViewModel(viewModel)
        banner.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
        banner.iconView.performClick()
        val end = System.currentTimeMillis() + 20_000
        while (actions.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return actions.single()
    }

    @Test
    fun withoutUsageAccessItAsksForItAndKillsNothing() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        assertEquals(BoosterViewModel2.Action.AccessDenied, boost())
        assertTrue(killed.isEmpty())
    }

    @Test
    fun withUsageAccessItKillsIdleAppsAndReportsTheFreedBytes() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val completed = boost() as BoosterViewModel2.Action.Completed
        assertTrue(killed.containsAll(listOf("com.idle.one", "com.idle.two")))
        assertTrue("recently used or excluded apps stay", "com.used.now" !in killed && "com.samsung.android.kgclient" !in killed)
        assertEquals(40_000_000L * killed.size, completed.freedBytes)

        // home hands the freed bytes to the completed dialog, which shows them in MB
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = BoosterCompletedDialog().apply { arguments = CompletedAction(completed.freedBytes).arguments }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val message = dialog.requireView().findViewById<TextView>(R.id.completed_message).text.toString()
        assertTrue(message, message.contains("${40 * killed.size}MB"))
    }
}
