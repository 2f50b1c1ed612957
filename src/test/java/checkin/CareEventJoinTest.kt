package checkin

import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.BriteVexHistoryBinding
import com.evvatec.android.jarvis.R
import org.robolectric.RuntimeEnvironment
import app.api.ApiClient
import app.util.PreferenceStore
import checkin.CareEventViewModel
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class CareEventJoinTest {
    companion object {
        private val server = EvvatecServer.shared()

        /** A member signed in as the check-in makes one (also for the event's screens and its ping). */
        fun signIn(device: String) = runBlocking {
            val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), device, "127.0.0.1", "ko", device,
                "maker", "brand", "model", 35, null, null, emptyList())
            val token = ApiClient.execute(ApiClient.api.submitCheckIn(param)).data.firebaseToken
            FirebaseAuth.getInstance().signInWithCustomToken(token)
            server.memberByToken(token)!!.also { PreferenceStore.putString2("user_id", it.uid.toString()) }
        }

        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            do {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            } while (!done() && System.currentTimeMillis() < end)
        }
    }

    private val care = CareEventViewModel(RuntimeEnvironment.getApplication())

    /** Joins by the call joinBriteVex makes (its ListModel builds once DeepLinkViewModel, with MainActivity, does). */
    private fun join() = runBlocking { ApiClient.execute(ApiClient.api.joinCare()) }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun joiningSucceedsOnceAndTheCheckInThenShowsTheJoinDate() {
        signIn("care-device")
        care.refresh()
        waitFor { care.briteVexEvent.value }
        assertFalse(care.briteVexActive.value)

        assertEquals(true, join().success)
        care.refresh()
        waitFor { care.briteVexActive.value }
        assertTrue(PreferenceStore.isBriteVexJoined())
        assertTrue(care.joinDate.get()!!.matches(Regex("""\d{4}\.\d{2}\.\d{2} \d{2}:\d{2}:\d{2}""")))
        // the history screen's binding shows the join date and the end of the period
        val history = DataBindingUtil.inflate<BriteVexHistoryBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()),
            R.layout.fragment_event_catch_care_history, null, false)
        history.setDetail(care)
        history.executePendingBindings()
        assertEquals(care.joinDate.get(), history.joinDateText.text.toString())
        assertEquals("Until ${care.expiredDate.get()}", history.durationText.text.toString())

        assertEquals(false, join().success)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("You have already joined.", ShadowToast.getTextOfLatestToast())
    }
}
