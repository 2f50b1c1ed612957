package com.evvatec.android.jarvis.component.dialog

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.evvatec.android.jarvis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdateDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var goOn: Boolean? = null

    private fun show(force: Boolean): AppUpdateDialog {
        activity.supportFragmentManager.setFragmentResultListener("AppUpdateDialog", activity) { _, result ->
            goOn = result.getBoolean("continue")
        }
        val dialog = AppUpdateDialog().apply {
            arguments = bundleOf("url" to "market://details?id=com.evvatec.android.jarvis", "force" to force)
        }
        dialog.show(activity.supportFragmentManager, "update")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun AppUpdateDialog.click(id: Int) {
        requireView().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun forcedUpdateLetsTheStartGoNoFurther() {
        val dialog = show(force = true)
        assertEquals(activity.getString(R.string.app_update_dialog_force_title),
            dialog.requireView().findViewById<TextView>(R.id.title).text.toString())

        dialog.click(R.id.btnNegative)
        assertEquals(false, goOn)
    }

    @Test
    fun optionalUpdateOpensTheMarketOrLetsTheStartGoOn() {
        val dialog = show(force = false)
        dialog.click(R.id.btnPositive)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=com.evvatec.android.jarvis", opened.dataString)

        dialog.click(R.id.btnNegative)
        assertEquals(true, goOn)
    }
}
