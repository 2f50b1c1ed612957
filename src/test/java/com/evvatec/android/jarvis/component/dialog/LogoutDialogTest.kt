package com.evvatec.android.jarvis.component.dialog

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import app.api.ApiClient
import app.member.snslogin.MemberViewModel
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.evvatec.android.jarvis.model.sns_login.SnsLoginParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class LogoutDialogTest {
    companion object {
        private val server = EvvatecServer().start().also { System.setProperty("evvatec.api.url", it.url()) }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun withdrawRevokesTheSignInLeavesAndClearsTheStoredMember() {
        val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), "leave-device", "127.0.0.1", "ko", "leave-device",
            "maker", "brand", "model", 35, null, null, emptyList())
        val memberViewModel = androidx.lifecycle.ViewModelProvider(activity)[MemberViewModel::class.java]
        runBlocking {
            FirebaseAuth.getInstance().signInWithCustomToken(ApiClient.execute(ApiClient.api.submitCheckIn(param)).data.firebaseToken)
            val token = "naver.leaver"
            memberViewModel.onSnsLoggedIn(SnsType.NAVER,
                ApiClient.execute(ApiClient.api.socialLogin(SnsLoginParam(SnsType.NAVER, token, "fcm", "install"))).data)
        }
        val member = server.memberByToken(FirebaseAuth.getInstance().currentUser!!.uid)!!

        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(1, 2) {
            fragment<Fragment>(2)
            dialog<LogoutDialog>(R.id.logoutDialog)
        }
        nav.navigate(R.id.logoutDialog, bundleOf("action" to LogoutDialog.Action.SIGN_OUT))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<LogoutDialog>().single()
        dialog.requireView().findViewById<Button>(R.id.btnPositive).performClick()

        val start = System.currentTimeMillis()
        while ((server.memberByToken(member.token) != null || PreferenceStore.getString("user_id") != null) && System.currentTimeMillis() - start < 15000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(server.memberByToken(member.token))
        assertNull(PreferenceStore.getString("user_id"))
        assertNull(PreferenceStore.getSnsType())
        assertFalse(memberViewModel.snsLoggedIn.value!!)
        assertEquals(true, nav.getBackStackEntry(2).savedStateHandle.get<Boolean>("isLoggedOut"))
    }
}
