package checkin

import android.app.Application
import android.os.Looper
import app.util.PreferenceStore
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import com.evvatec.android.jarvis.model.check_in.BriteVexStatus
import com.evvatec.android.jarvis.model.check_in.CatchCheckInResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The catch-care event popup opens when the event is on, the member hasn't joined and it wasn't ignored today. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ko-rKR")
class CareEventPopupTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Airbridge.init(app, AirbridgeConfig.Builder("jarvis", "token").setAutoStartTrackingEnabled(false).build())
        PreferenceStore.putString2("user_id", "7")
    }

    @After
    fun tearDown() {
        PreferenceStore.remove2("user_id")
        PreferenceStore.remove2("property_event_popup_ignored_date")
    }

    private fun popup(event: Boolean, joined: Boolean): List<Boolean> = runBlocking {
        val viewModel = CareEventViewModel(app)
        val status = if (joined) BriteVexStatus.Companion.Status.ACTIVE else BriteVexStatus.Companion.Status.INACTIVE
        viewModel.updateCatchCheckIn(CatchCheckInResponse(emptyList(), BriteVexStatus(status, 0L, 0L), event))
        shadowOf(Looper.getMainLooper()).idle()
        // once per process: a second look at the same view model stays shut
        listOf(viewModel.briteVexPopupNeeded.first(), viewModel.briteVexPopupNeeded.first())
    }

    @Test
    fun opensOnceForAnOpenEventNotJoined() {
        assertEquals(listOf(true, false), popup(event = true, joined = false))
        assertEquals(listOf(false, false), popup(event = true, joined = true))
        assertEquals(listOf(false, false), popup(event = false, joined = false))
    }

    @Test
    fun ignoreTodayKeepsItShutForADay() {
        PreferenceStore.putString2("property_event_popup_ignored_date", PreferenceStore.dateFormat.format(Date()))
        assertEquals(listOf(false, false), popup(event = true, joined = false))
        PreferenceStore.putString2("property_event_popup_ignored_date",
            PreferenceStore.dateFormat.format(Date(System.currentTimeMillis() - 25 * 3600_000L)))
        assertEquals(listOf(true, false), popup(event = true, joined = false))
    }
}
