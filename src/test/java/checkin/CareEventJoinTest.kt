package checkin

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The wait of the catch-care event's tests (its join is tested through the event screens: EventBriteVexFragmentTest). */
class CareEventJoinTest {
    companion object {
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            do {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            } while (!done() && System.currentTimeMillis() < end)
        }
    }
}
