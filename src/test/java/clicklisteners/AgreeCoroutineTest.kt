package clicklisteners

import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.login.LoginViewModel
import com.evvatec.android.jarvis.component.login.LoginViewModel.LoginResult
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsStore
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class AgreeCoroutineTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private fun checkIn(device: String) = runBlocking {
        val param = CheckInParam(AppInfo("ANDROID", "3.1.16", "300116"), device, "127.0.0.1", "KR", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        ApiClient.execute(ApiClient.api.submitCheckIn(param)).data
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun consentOnTheFirstRunIsKeptAndLeadsToTheTutorial() = runBlocking {
        // as at the start: the engine's preferences are set up, the check-in's token signs in
        SettingsStore.context = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().signInWithCustomToken(checkIn("device-consent").firebaseToken)
        val viewModel = LoginViewModel().apply {
            requiredAgreed.set(true)
            agreeMarketing.set(true)
        }

        val result = agree(viewModel) as LoginResult.Success
        assertEquals(LoginResult.Destination.TUTORIAL, result.destination)
        assertTrue(result.isReceiveAlarm)
        assertFalse(viewModel.loading.get())
        assertTrue(SettingsStore.prefs.getBoolean("property_is_user_agree", false))
        // the next start finds the member agreed
        assertTrue(checkIn("device-consent").isAgree)

        PreferenceStore.putBoolean2("property_first_running", false)
        try {
            assertEquals(LoginResult.Destination.HOME, (agree(viewModel) as LoginResult.Success).destination)
        } finally {
            PreferenceStore.remove2("property_first_running")
        }
    }

    @Test
    fun consentWithoutSignInIsRefused() = runBlocking {
        assertEquals(LoginResult.Error(R.string.error_network), agree(LoginViewModel().apply { requiredAgreed.set(true) }))
    }
}
