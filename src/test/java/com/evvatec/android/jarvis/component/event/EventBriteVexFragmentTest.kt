package com.evvatec.android.jarvis.component.event

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.api.ApiClient
import app.databinding.BriteVexHistoryBinding
import app.databinding.CareEventDetailBinding
import app.util.PreferenceStore
import checkin.CareEventJoinTest.Companion.waitFor
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.signIn
import com.evvatec.android.jarvis.service.RealtimeProtectionService
import com.google.firebase.auth.FirebaseAuth
import errors.FinderException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The catch-care event screens, opened by their deep link from the started MainActivity. */
@RunWith(RobolectricTestRunner::class)
class EventBriteVexFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun MainActivity.screen() = shown

    private fun MainActivity.open(link: String): View {
        val before = screen()
        nav.navigate(Uri.parse(link))
        waitFor { screen() !== before && screen().view != null }
        return screen().requireView()
    }

    private fun startOnTheEvent(): Pair<MainActivity, CareEventDetailBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { false }
        val event = activity.open("com.evvatec.catch://event/catch/care")
        return activity to event.getTag(R.id.dataBinding) as CareEventDetailBinding
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun joiningShowsTheSuccessSheetStartsProtectionAndTheHistoryShowsTheJoinDate() {
        signIn("event-screen-device")
        val (activity, event) = startOnTheEvent()
        assertEquals("Join catch care", event.titleText.text.toString())

        event.titleText.performClick()
        waitFor { activity.nav.currentDestination!!.id == R.id.briteVexJoinSuccessDialog }
        assertEquals(R.id.briteVexJoinSuccessDialog, activity.nav.currentDestination!!.id)

        // protection starts, and with it the ping every 15 minutes
        val started = shadowOf(app).nextStartedService
        assertEquals(RealtimeProtectionService::class.java.name, started.component!!.className)
        val ping = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RealtimeProtectionPingWorker").get().single()
        val spec = CompletableFuture.supplyAsync { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(ping.id.toString())!! }
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec.get().intervalDuration)
        // the service's first scan goes through the engine, whose licence stand-in refuses
        ShadowLog.clear()
        Robolectric.buildService(RealtimeProtectionService::class.java, started).create().startCommand(0, 1)
        val scan = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyriNixBackgroundWorker").get().single() }
        // Robolectric has no job scheduler: the work is started as the system scheduler would start it
        WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(scan().id.toString(), 0)))
        waitFor { scan().state.isFinished }
        assertEquals(WorkInfo.State.FAILED, scan().state)
        assertTrue(ShadowLog.getLogsForTag("Jarvis").any { it.throwable is FinderException })

        // the sheet closes back to where the event was opened from; the event, opened again, leads to the history
        (activity.screen() as BriteVexJoinSuccessDialog).dismissNow()
        waitFor { activity.nav.currentDestination!!.id != R.id.briteVexJoinSuccessDialog }
        assertTrue(activity.nav.currentBackStack.value.none { it.destination.id == R.id.eventBriteVexFragment })
        val again = activity.open("com.evvatec.catch://event/catch/care").getTag(R.id.dataBinding) as CareEventDetailBinding
        assertEquals(View.GONE, again.titleText.visibility)
        assertEquals(View.VISIBLE, again.subtitleText.visibility)
        again.subtitleText.performClick()
        waitFor { activity.nav.currentDestination!!.id == R.id.eventBriteVexHistoryFragment }
        val history = activity.screen().requireView().getTag(R.id.dataBinding) as BriteVexHistoryBinding
        assertTrue(history.joinDateText.text.matches(Regex("""\d{4}\.\d{2}\.\d{2} \d{2}:\d{2}:\d{2}""")))
        assertTrue(history.durationText.text.matches(Regex("""Until \d{4}\.\d{2}\.\d{2}""")))
    }

    @Test
    fun joiningTwiceIsRefusedByTheServerAndSaysSo() {
        signIn("event-twice-device")
        val (activity, event) = startOnTheEvent()
        // joined meanwhile elsewhere (another device of the member): the screen still offers the join
        runBlocking { ApiClient.execute(ApiClient.api.joinCare()) }

        event.titleText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You have already joined.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.eventBriteVexFragment, activity.nav.currentDestination!!.id)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun sharingSendsTheEventsLinkThroughAChooser() {
        val (activity, event) = startOnTheEvent()

        event.shareButton.rootLayout.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("param=CATCH_CARE_EVENT"))
    }

    @Test
    fun theRequestLinkOpensTheRequestFormWithTheMembersNickname() {
        PreferenceStore.prefs.edit().putString("user_nickname", "Kim Lee").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { false }
        activity.open("com.evvatec.catch://event/catch/care/request")
        assertEquals(R.id.briteVexRequestFragment, activity.nav.currentDestination!!.id)
        val form = shadowOf((activity.screen() as BriteVexRequestFragment).binding.webView).lastLoadedUrl
        assertTrue(form, form.endsWith("viewform?usp=pp_url&entry.556514533=Kim%20Lee"))
    }
}
