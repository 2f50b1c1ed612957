package fakeapp

import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.EvvatecServer
import stubs.server.NiceServer
import syrinix.FinderClient

@RunWith(RobolectricTestRunner::class)
class ReportToNiceJobTest {
    companion object {
        private val server = EvvatecServer.shared()
        private val nice = NiceServer().start().also { System.setProperty("evvatec.nice.url", it.url()) }
    }

    /** The report carries the engine's install id, so it stays behind the engine's licence, which the stand-in refuses. */
    @Test
    fun dangerAppsAreNotReportedWhileTheEngineIsNotLicensed() {
        val danger = FakeAppResult().apply {
            packageId = "com.example.lookalike"
            result = FakeAppResultStatus.DANGER
        }

        runBlocking { ReportToNiceJob(listOf(danger), "request-1").run() }

        assertFalse(FinderClient.instance.isEnabled.get())
        assertEquals(0, nice.reports.size)
    }
}
