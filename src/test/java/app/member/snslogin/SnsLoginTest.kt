package app.member.snslogin

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import app.api.ApiClient
import app.member.snslogin.SnsLoginViewModel.LoginEvent
import app.util.PreferenceStore
import com.evvatec.android.jarvis.component.member.SnsLoginInfo
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.component.member.kakao.CustomKakaoLoginButton
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.evvatec.android.jarvis.model.sns_login.SnsLoginParam
import com.google.firebase.auth.FirebaseAuth
import googlesignin.GoogleSignInService
import kakao.KakaoSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import naver.NaverLoginClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class SnsLoginTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val viewModel = SnsLoginViewModel()
    private val events = mutableListOf<LoginEvent>()

    private fun collect(flow: Flow<LoginEvent>) = CoroutineScope(Dispatchers.Main.immediate).launch { flow.collect { events += it } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The sign-in stand-in's dialog: the user presses one of its buttons. */
    private fun answerSignIn(button: Int) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    private fun signedIn(): SnsLoginInfo = (events.single() as LoginEvent.Success).info

    private fun checkIn(device: String) = runBlocking {
        val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), device, "127.0.0.1", "ko", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        val checkIn = ApiClient.execute(ApiClient.api.submitCheckIn(param))
        FirebaseAuth.getInstance().signInWithCustomToken(checkIn.data.firebaseToken)
    }

    /** The member the server gives for this sign-in, kept as the app keeps it; returns the reward. */
    private fun logIn(memberViewModel: MemberViewModel, info: SnsLoginInfo): Int = runBlocking {
        val response = ApiClient.execute(ApiClient.api.socialLogin(SnsLoginParam(info.snsType, info.token, "fcm", "install")))
        memberViewModel.onSnsLoggedIn(info.snsType, response.data)
        response.data.point
    }

    private fun assertMember(snsType: SnsType, memberViewModel: MemberViewModel) {
        assertEquals(true, memberViewModel.snsLoggedIn.value)
        assertEquals(snsType, PreferenceStore.getSnsType())
        assertEquals(server.memberByToken(FirebaseAuth.getInstance().currentUser!!.uid)!!.uid.toString(),
            PreferenceStore.getString("user_id"))
        assertEquals("${snsType.name.lowercase()}_${PreferenceStore.getString("user_id")}", PreferenceStore.getString("user_nickname"))
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    @Test
    fun kakaoButtonSignsInThroughTheSession() {
        val memberViewModel = MemberViewModel().also { it.snsLoggedIn.observeForever { } }
        collect(viewModel.loginEvents)
        checkIn("device-kakao")
        val button = CustomKakaoLoginButton(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(button)

        button.performClick()
        answerSignIn(DialogInterface.BUTTON_POSITIVE)
        val info = signedIn()
        assertEquals(SnsLoginInfo(SnsType.KAKAO, KakaoSession.accessToken!!), info)

        assertEquals(1000, logIn(memberViewModel, info))
        assertMember(SnsType.KAKAO, memberViewModel)
    }

    @Test
    fun googleSignInResultOrCancelReachesTheViewModel() {
        val memberViewModel = MemberViewModel().also { it.snsLoggedIn.observeForever { } }
        collect(viewModel.pendingEvents)
        checkIn("device-google")

        viewModel.onReceiveGoogleLoginInfo(GoogleSignInService.answer(false))
        idle()
        assertEquals("Google Login Fail : 12501", (events.removeAt(0) as LoginEvent.Error).errorMessage)

        viewModel.onReceiveGoogleLoginInfo(GoogleSignInService.answer(true))
        idle()
        val info = signedIn()
        assertEquals(SnsType.GOOGLE, info.snsType)
        assertEquals(1000, logIn(memberViewModel, info))
        assertMember(SnsType.GOOGLE, memberViewModel)
    }

    @Test
    fun cancelledSignInReportsTheCancel() {
        collect(viewModel.loginEvents)

        NaverLoginClient.getInstance().startOauthLoginActivity(activity, viewModel.naverLoginHandler)
        answerSignIn(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("user_cancel", (events.single() as LoginEvent.Error).errorMessage)
        assertNull(NaverLoginClient.getInstance().getAccessToken(activity))
    }
}
