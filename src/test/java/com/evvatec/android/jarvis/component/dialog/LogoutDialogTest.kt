package com.evvatec.android.jarvis.component.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import app.api.ApiClient
import app.member.snslogin.MemberViewModel
import app.member.snslogin.SnsLoginViewModel
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.model.sns_login.SnsLoginParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import naver.NaverLoginClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.EvvatecServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LogoutDialogTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val memberViewModel = ViewModelProvider(activity)[MemberViewModel::class.java].also { it.snsLoggedIn.observeForever { }; it.authenticated.observeForever { } }
    private val host = NavHostFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        it.navController.graph = it.navController.createGraph(startDestination = "profile") {
            fragment<Fragment>("profile")
            dialog<LogoutDialog>("logout")
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Lets the main thread and the background calls run until the condition holds (or two seconds pass). */
    private fun idleUntil(condition: () -> Boolean) = repeat(100) {
        if (!condition()) {
            Thread.sleep(20)
            idle()
        }
    }

    /** Signs in with Naver's stand-in (the user presses Sign in) and keeps the member the server gives. */
    private fun signIn(): String = runBlocking {
        checkIn("device")
        NaverLoginClient.getInstance().startOauthLoginActivity(activity, SnsLoginViewModel().naverLoginHandler)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val token = NaverLoginClient.getInstance().getAccessToken(activity)
        memberViewModel.onSnsLoggedIn(SnsType.NAVER, ApiClient.execute(ApiClient.api.socialLogin(SnsLoginParam(SnsType.NAVER, token, "fcm", "install"))).data)
        FirebaseAuth.getInstance().currentUser!!.uid
    }

    /** Opens the dialog for this action, confirms it and waits until it has gone. */
    private fun confirm(action: LogoutDialog.Action) {
        val navController = host.navController
        navController.navigate(navController.graph.findNode("logout")!!.id, bundleOf("action" to action))
        idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<LogoutDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.btnPositive).performClick()
        idleUntil { navController.currentDestination?.route == "profile" }
        assertEquals("profile", navController.currentDestination?.route)
    }

    private fun assertSignedOut() {
        assertEquals(false, memberViewModel.snsLoggedIn.value)
        assertFalse(PreferenceStore.hasUserId())
        assertNull(PreferenceStore.getSnsType())
        // the member's verified phone goes with them, so the next member doesn't count as verified
        assertFalse(PreferenceStore.hasVerifiedPhoneNumber())
        assertEquals(false, memberViewModel.authenticated.value)
        assertEquals(true, host.navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>("isLoggedOut"))
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun naverWithdrawalDeletesTheTokenAndTheMember() {
        val memberToken = signIn()
        assertEquals(SnsType.NAVER, PreferenceStore.getSnsType())
        PreferenceStore.setVerifiedPhoneNumber("01012345678")
        memberViewModel.authenticated()
        assertEquals(true, memberViewModel.authenticated.value)

        confirm(LogoutDialog.Action.SIGN_OUT)
        assertNull(NaverLoginClient.getInstance().getAccessToken(activity))
        idleUntil { server.memberByToken(memberToken) == null }
        assertNull(server.memberByToken(memberToken))
        assertSignedOut()
    }
}
