package app.syrinix

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppItem
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.jarvis.repository.dao.SyriNixDatabase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FakeAppRepositoryTest {
    private val site = "site-1"
    private val client = "com.evvatec.android.jarvis"

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        listOf("com.example.lookalike", "com.example.gone").forEach { id ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = id
                applicationInfo = ApplicationInfo().apply { packageName = id; enabled = true }
            })
        }
        FakeAppRepository.context = app
    }

    @After
    fun tearDown() {
        restart()
        RxAndroidPlugins.reset()
    }

    private fun restart() {
        SyriNixDatabase.instance?.close()
        SyriNixDatabase.instance = null
    }

    private fun results(): Map<String, FakeAppResult> =
        FakeAppRepository.observeApps(site, client, false)!!.blockingGet().associateBy { it.packageId }

    private fun sync(vararg items: FakeAppItem) =
        FakeAppRepository.syncApps(site, client, items.toList())!!.blockingAwait()

    @Test
    fun allowAndExcludeMoveAnAppAndSurviveRestart() {
        sync(FakeAppItem("com.example.lookalike", FakeAppResultStatus.DANGER, "10001"))
        assertEquals(false, results().getValue("com.example.lookalike").isUserAllowed)

        FakeAppRepository.saveAppResult(site, client, "com.example.lookalike", true)!!.blockingAwait()
        restart()
        val allowed = results().getValue("com.example.lookalike")
        assertEquals(FakeAppResultStatus.DANGER, allowed.result)
        assertEquals(true, allowed.isUserAllowed)

        FakeAppRepository.saveAppResult(site, client, "com.example.lookalike", false)!!.blockingAwait()
        restart()
        assertEquals(false, results().getValue("com.example.lookalike").isUserAllowed)
    }

    @Test
    fun syncDropsResultsOfUninstalledAppsAndKeepsTheUsersChoice() {
        sync(
            FakeAppItem("com.example.lookalike", FakeAppResultStatus.DANGER, "10001"),
            FakeAppItem("com.example.gone", FakeAppResultStatus.WARNING, "10002"),
        )
        FakeAppRepository.saveAppResult(site, client, "com.example.lookalike", true)!!.blockingAwait()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).removePackage("com.example.gone")

        sync(FakeAppItem("com.example.lookalike", FakeAppResultStatus.INVALID, "10003"))

        val stored = results()
        assertEquals(setOf("com.example.lookalike"), stored.keys)
        assertEquals(FakeAppResultStatus.INVALID, stored.getValue("com.example.lookalike").result)
        assertEquals(true, stored.getValue("com.example.lookalike").isUserAllowed)
    }
}
