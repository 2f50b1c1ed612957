package checkin

import android.os.Looper
import app.util.PreferenceStore
import com.evvatec.android.jarvis.component.Screens.checkIn
import org.robolectric.Shadows.shadowOf

/** Helpers of the catch-care event's tests (its join is tested through the event screens: EventBriteVexFragmentTest). */
class CareEventJoinTest {
    companion object {
        /** A member signed in as the check-in makes one (also for the event's screens and its ping). */
        fun signIn(device: String) = checkIn(device).also { PreferenceStore.putString2("user_id", it.uid.toString()) }

        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            do {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            } while (!done() && System.currentTimeMillis() < end)
        }
    }
}
