package com.evvatec.android.jarvis.component.entry

import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.evvatec.android.jarvis.model.check_in.CheckInResponse
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class EntryViewModelTest {
    companion object {
        private val server = EvvatecServer().start().also { System.setProperty("evvatec.api.url", it.url()) }
    }

    private val viewModel = EntryViewModel(RuntimeEnvironment.getApplication())

    /** The server's answer to a device's check-in (the app's own check-in waits for the engine, see below). */
    private fun serverCheckIn(device: String): CheckInResponse = runBlocking {
        val param = CheckInParam(AppInfo("ANDROID", "3.1.16", "300116"), device, "127.0.0.1", "KR", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        ApiClient.execute(ApiClient.api.submitCheckIn(param)).data
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun checkInWaitsForTheProtectionEngine() = runBlocking {
        // the check-in names the engine's install id; the engine's licence is refused, so there is none
        assertNull(viewModel.checkIn())
    }

    @Test
    fun firstRunWithoutAgreementSignsInAndAsksForConsent() = runBlocking {
        val answer = serverCheckIn("device-first-run")
        assertFalse(answer.isAgree)

        assertEquals(EntryViewModel.EntryDestination.SHOW_LOGIN, viewModel.requestToken(answer))
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(PreferenceStore.getBoolean("property_show_renewal_guide", true))
    }

    @Test
    fun agreedMemberGoesOnOnlyWithTheEngineReady() = runBlocking {
        FirebaseAuth.getInstance().signInWithCustomToken(serverCheckIn("device-agreed").firebaseToken)
        ApiClient.execute(ApiClient.api.updateTerms())
        val answer = serverCheckIn("device-agreed")
        assertTrue(answer.isAgree)

        // tutorial and home start the engine first; with its licence refused the sign-in ends there
        assertNull(viewModel.requestToken(answer))
    }
}
