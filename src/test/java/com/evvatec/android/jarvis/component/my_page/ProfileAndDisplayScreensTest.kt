package com.evvatec.android.jarvis.component.my_page

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.member.snslogin.MemberViewModel
import app.util.PreferenceStore
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.NightMode
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.openInTab
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.start
import com.evvatec.android.jarvis.component.dialog.LogoutDialog
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.model.sns_login.SnsLoginParam
import com.google.firebase.auth.FirebaseAuth
import kakao.KakaoSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ProfileAndDisplayScreensTest {
    @After
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun editProfileShowsTheMemberAndLogoutSignsOut() {
        checkIn("profile-screen")
        val activity = start()
        // a Kakao member, kept as the sign-in sheet keeps it
        KakaoSession.open(activity)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(300)
        val response = runBlocking { ApiClient.execute(ApiClient.api.socialLogin(SnsLoginParam(SnsType.KAKAO, KakaoSession.accessToken!!, "fcm", "install"))) }
        ViewModelProvider(activity)[MemberViewModel::class.java].onSnsLoggedIn(SnsType.KAKAO, response.data)

        activity.openInTab(R.id.nav_my_page, R.id.editProfileFragment)
        val screen = activity.shown as EditProfileFragment
        val shownTexts = texts(screen.requireView())
        assertTrue(shownTexts.contains(response.data.nickname))
        assertTrue(shownTexts.contains(activity.getString(R.string.edit_profile_sns_type_kakao)))
        assertTrue(shownTexts.contains(activity.getString(R.string.edit_profile_not_authenticated)))

        screen.requireView().findViewById<View>(R.id.btn_logout).performClick()
        settle(300)
        val dialog = activity.shown as LogoutDialog
        dialog.requireDialog().findViewById<View>(R.id.btnPositive).performClick()
        settle()
        assertNull(KakaoSession.accessToken)
        assertFalse(PreferenceStore.hasUserId())
        // the profile screen leaves once the logout has gone through
        assertNotEquals(R.id.editProfileFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun displayModeScreenShowsTheStoredModeAndTheChosenOneIsAppliedNowAndAtTheNextStart() {
        PreferenceStore.putString2("display_mode", NightMode.DARK.name)
        val activity = start()
        activity.openInTab(R.id.nav_my_page, R.id.displayModeSettingFragment)
        val view = (activity.shown as DisplayModeSettingFragment).requireView()
        assertTrue(view.findViewById<RadioButton>(R.id.btn_dark_mode).isChecked)

        view.findViewById<RadioButton>(R.id.btn_light_mode).performClick()
        settle(300)
        assertEquals(NightMode.LIGHT, PreferenceStore.getDisplayMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // the app's next start applies the stored mode again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (RuntimeEnvironment.getApplication() as MainApplication).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
