package com.evvatec.android.jarvis.component.member

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.start
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SnsLoginScreenTest {
    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun signInFromTheSheetStopsAtTheEngineBeforeTheServer() {
        PreferenceStore.prefs.edit().clear().commit()
        checkIn("sns-screen")
        val activity = start()
        activity.nav.navigate(Uri.parse("com.evvatec.catch://sns/login?needToAuthentication=true&needToShowRecommend=true"))
        settle(300)
        val sheet = activity.shown as SnsLoginDialog

        sheet.requireDialog().findViewById<View>(R.id.btn_naver_login).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        // the provider signed the user in, but the server call needs the engine's install id: behind the licence it stops
        assertEquals(activity.getString(R.string.sns_login_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(PreferenceStore.hasUserId())
        assertEquals(R.id.snsLoginDialog, activity.nav.currentDestination!!.id)
    }
}
