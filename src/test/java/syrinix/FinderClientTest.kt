package syrinix

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.syrinix.FakeAppRepository
import callback.DetectCallback
import callback.FakeAppListener
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class FinderClientTest {

    @Test
    fun scanOfInstalledAppsWithRefusedLicenceReportsLicenceError() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.lookalike"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.lookalike"; enabled = true }
        })
        SettingsStore.context = app
        FakeAppRepository.context = app
        val client = FinderClient.getInstance().apply {
            context = app
            siteId = "site-1"
            licenseKey = "any-key"
        }
        val errors = mutableListOf<Int>()
        val delivered = mutableListOf<List<FakeAppResult>?>()
        client.syncManager.listeners += object : DetectCallback {
            override fun onResultSuccess(label: String?, results: List<FakeAppResult>?) { delivered += results }
            override fun onError(message: String?, code: Int) { errors += code }
        }

        client.syncConfig()

        assertEquals(listOf(100), errors)
        assertEquals(0, delivered.size)
    }

    @Test
    fun scanForAnotherAppsClientReportsToItsListenerOnly() {
        val app = RuntimeEnvironment.getApplication()
        SettingsStore.context = app
        val client = FinderClient.getInstance().apply {
            context = app
            siteId = "site-1"
            licenseKey = "any-key"
        }
        val own = mutableListOf<Int>()
        val external = mutableListOf<Pair<Int, Int>>()
        client.syncManager.listeners += object : DetectCallback {
            override fun onResultSuccess(label: String?, results: List<FakeAppResult>?) {}
            override fun onError(message: String?, code: Int) { own += code }
        }
        client.fakeAppClient.addListener(object : FakeAppListener {
            override fun onResults(id: Int, key: String?, results: List<FakeAppResult>?) {}
            override fun onError(pid: Int, message: String?, code: Int) { external += pid to code }
        })

        client.startSync(-7, "site-2", "com.example.other", "other-key", "1.1.5")

        assertEquals(listOf(-7 to 101), external)
        assertEquals(emptyList<Int>(), own)
    }
}
