package checkin

import android.os.Looper
import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.server.EvvatecServer

/** Helpers of the catch-care event's tests (its join is tested through the event screens: EventBriteVexFragmentTest). */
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
}
