package com.evvatec.android.jarvis.service

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealtimeProtectionServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val workManager get() = WorkManager.getInstance(app)

    private fun states(name: String) = workManager.getWorkInfosForUniqueWork(name).get().map { it.state }

    @Before
    fun noWork() {
        // WorkManager's database is held per process: other tests of this JVM may have left work
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
    }

    @Test
    fun startRunsTheServiceInTheForegroundAndSchedulesItsWorkers() {
        RealtimeProtectionService.start(app, true)

        val intent = shadowOf(app).nextStartedService
        assertEquals(RealtimeProtectionService::class.java.name, intent.component!!.className)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("RealtimeProtectionCheckWorker"))
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("RealtimeProtectionPingWorker"))

        val service = Robolectric.buildService(RealtimeProtectionService::class.java, intent).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(1, states("SyriNixBackgroundWorker").size)

        // an app installed while the service runs is scanned again
        workManager.cancelUniqueWork("SyriNixBackgroundWorker").result.get()
        workManager.pruneWork().result.get()
        assertEquals(0, states("SyriNixBackgroundWorker").size)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, states("SyriNixBackgroundWorker").size)

        RealtimeProtectionService.stop(app)
        assertTrue(states("RealtimeProtectionCheckWorker").all { it == WorkInfo.State.CANCELLED })
        assertTrue(states("RealtimeProtectionPingWorker").all { it == WorkInfo.State.CANCELLED })
    }
}
