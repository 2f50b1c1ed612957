package app.mypage

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.component.dialog.MarketingAlarmDialog
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.member.MarketingAlarmResponse
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class MarketingAlarmTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private val viewModel = ListItemViewModel()
    private val notices = mutableListOf<MarketingAlarmResponse>()

    init {
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.marketingAlarmState.collect { notices += it } }
    }

    private fun switchTo(enabled: Boolean) {
        runBlocking { viewModel.receiveMarketingAlarmSwitchChanged(enabled) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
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

        // the notice: my page opens the marketing-alarm deep link of nav_my_page with the reply
        val host = NavHostFragment()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_my_page)
        graph.addDestination(FragmentNavigator(activity, host.childFragmentManager, android.R.id.content)
            .createDestination().apply { id = 1; setClassName(Fragment::class.java.name) })
        graph.setStartDestination(1)
        host.navController.graph = graph
        val notice = notices.single()
        host.navController.navigate(Uri.parse("com.evvatec.catch://marketing/alarm?time=${notice.formattedTime}&isReceiveAlarm=${notice.isReceiveAlarm}"))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<MarketingAlarmDialog>().single()
        assertEquals(activity.getString(R.string.dialog_marketing_alarm_desc, notice.formattedTime, activity.getString(R.string.dialog_marketing_alarm_active)),
            dialog.requireView().findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun refusedSwitchKeepsTheStoredValueAndShowsNoNotice() {
        switchTo(true)

        assertFalse(PreferenceStore.getBoolean("property_receive_marketing_alarm", false))
        assertEquals(0, notices.size)
        assertTrue(viewModel.receiveMarketingEnabled.get())
    }
}
