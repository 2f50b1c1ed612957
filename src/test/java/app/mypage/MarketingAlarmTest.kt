package app.mypage

import android.os.Looper
import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.evvatec.android.jarvis.model.member.MarketingAlarmResponse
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
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class MarketingAlarmTest {
    companion object {
        init {
            EvvatecServer().start().also { System.setProperty("evvatec.api.url", it.url()) }
        }

        /** The server that ApiClient talks to (it reads the URL once, for the first test that uses it). */
        private val server get() = EvvatecServer.at(ApiClient.api.getAlarm().request().url().port())
    }

    private val viewModel = ListItemViewModel()
    private val notices = mutableListOf<MarketingAlarmResponse>()

    init {
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.marketingAlarmState.collect { notices += it } }
    }

    private fun checkIn(device: String) = runBlocking {
        val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), device, "127.0.0.1", "ko", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        FirebaseAuth.getInstance().signInWithCustomToken(ApiClient.execute(ApiClient.api.submitCheckIn(param)).data.firebaseToken)
    }

    private fun switchTo(enabled: Boolean) {
        runBlocking { viewModel.receiveMarketingAlarmSwitchChanged(enabled) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun switchRoundTripsThroughTheServerAndPublishesTheNotice() {
        checkIn("marketing-device")
        assertFalse(runBlocking { viewModel.fetchMarketingAlarmStatus() })

        switchTo(true)

        val member = server.memberByToken(FirebaseAuth.getInstance().currentUser!!.uid)!!
        assertTrue(member.receiveAlarm)
        assertTrue(PreferenceStore.getBoolean("property_receive_marketing_alarm", false))
        assertTrue(notices.single().isReceiveAlarm)
        assertTrue(notices.single().formattedTime.isNotEmpty())
        assertTrue(viewModel.receiveMarketingEnabled.get())
        assertTrue(runBlocking { viewModel.fetchMarketingAlarmStatus() })
    }

    @Test
    fun refusedSwitchKeepsTheStoredValueAndShowsNoNotice() {
        switchTo(true)

        assertFalse(PreferenceStore.getBoolean("property_receive_marketing_alarm", false))
        assertEquals(0, notices.size)
        assertTrue(viewModel.receiveMarketingEnabled.get())
    }
}
