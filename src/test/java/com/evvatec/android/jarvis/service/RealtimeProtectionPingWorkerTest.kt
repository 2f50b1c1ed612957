package com.evvatec.android.jarvis.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.api.ApiClient
import app.util.PreferenceStore
import checkin.CareEventJoinTest.Companion.waitFor
import checkin.CareEventViewModel
import com.evvatec.android.jarvis.component.Screens.signIn
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealtimeProtectionPingWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun ping(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        return runBlocking { RealtimeProtectionPingWorker(context, params).doWork() }
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun pingTellsTheServerWhetherTheServiceRuns() {
        val member = signIn("ping-device")
        assertTrue(ping() is ListenableWorker.Result.Failure)

        runBlocking { ApiClient.execute(ApiClient.api.joinCare()) }
        val care = CareEventViewModel(context)
        care.refresh()
        waitFor { PreferenceStore.isBriteVexJoined() }
        assertTrue(ping() is ListenableWorker.Result.Success)
        assertEquals(false, member.data["briteVex.serviceRunning"])

        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, RealtimeProtectionService::class.java) }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
        assertTrue(ping() is ListenableWorker.Result.Success)
        assertEquals(true, member.data["briteVex.serviceRunning"])
    }
}
