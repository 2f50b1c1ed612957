package backpress

import android.app.Activity
import android.os.SystemClock
import android.widget.Toast
import com.evvatec.android.jarvis.R

/** Back at a main tab: the first press tells how to leave, a second one within two seconds leaves. */
class DoubleBackExitHelper(private val activity: Activity) {
    private var lastPressed = 0L

    /** True when the app should close now. */
    fun onBackPressed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPressed != 0L && now - lastPressed < 2000L) return true
        lastPressed = now
        Toast.makeText(activity, R.string.back_press_exit_message, Toast.LENGTH_SHORT).show()
        return false
    }
}
