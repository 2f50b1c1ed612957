package app.pointhistory.ui

import android.os.Looper
import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.evvatec.android.jarvis.model.parcelable.YearMonth
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EvvatecServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PointHistoryTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private val viewModel = PointHistoryViewModel()
    private val now = Calendar.getInstance().let { YearMonth(it[Calendar.YEAR], it[Calendar.MONTH] + 1) }

    private fun checkIn(device: String): EvvatecServer.Member = runBlocking {
        val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), device, "127.0.0.1", "ko", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        FirebaseAuth.getInstance().signInWithCustomToken(ApiClient.execute(ApiClient.api.submitCheckIn(param)).data.firebaseToken)
        server.memberByToken(FirebaseAuth.getInstance().currentUser!!.uid)!!
    }

    private fun await(job: Job) {
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun pagesOfFiveThenTheNextPageOnMoreAndTheExpiringPoints() {
        val member = checkIn("history-device")
        (1..7).forEach { member.addPoint(10L * it, "entry $it") }
        viewModel.selectedMonth.value = now

        await(viewModel.fetchPointHistory())
        assertEquals(listOf("entry 7", "entry 6", "entry 5", "entry 4", "entry 3"), viewModel.historiesFlow.value.map { it.memo })
        assertTrue(viewModel.hasNext.get())

        await(viewModel.reload())
        assertEquals(listOf("entry 2", "entry 1"), viewModel.historiesFlow.value.drop(5).map { it.memo })
        assertFalse(viewModel.hasNext.get())

        runBlocking { fetchPointExpires(viewModel) }
        assertEquals(280L, viewModel.expiresFlow.value.sumOf { it.expirePoint })
    }
}
