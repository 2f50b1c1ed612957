/*
 * Turns Naver, Kakao and Google sign-in results into LoginEvent values and trades a provider token
 * for a member record through the server. Naver and Kakao callbacks emit on loginEvents, and
 * Google results delivered by Intent emit on pendingEvents. The Kakao callback is registered with
 * KakaoSession at construction and removed in onCleared. onSnsLoginSuccess takes an SnsLoginInfo,
 * adds the FCM token and an install id, calls the social login API and returns its data, setting
 * loginProgress while the request runs.
 */
package app.member.snslogin

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.component.member.SnsLoginInfo
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.model.sns_login.SnsLoginParam
import com.evvatec.android.jarvis.model.sns_login.SnsLoginResponse
import syrinix.FinderClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kakao.KakaoSession
import app.api.ApiClient

class SnsLoginViewModel: ViewModel() {
    val loginProgress = MutableLiveData(false)
    /**
     * A MutableSharedFlow with default settings has no replay or buffer, so an event emitted while
     * nothing is collecting is dropped.
     */
    val loginEvents = MutableSharedFlow<LoginEvent>()
    val pendingEvents = MutableSharedFlow<LoginEvent>()

    val naverLoginHandler = NaverLoginHandler(this)
    /**
     * Registered here and removed in onCleared, so the session stops holding this view model once
     * it is cleared.
     */
    private val kakaoSessionCallback = KakaoSessionCallback(this).also { KakaoSession.addCallback(it) }

    sealed class LoginEvent {
        class Success(val info: SnsLoginInfo) : LoginEvent()
        class Error(val errorMessage: String) : LoginEvent()
    }

    class NaverLoginHandler(private val viewModel: SnsLoginViewModel) : OAuthLoginHandler() {
        /**
         * On success the access token is read from the client; on failure the client's last error
         * description becomes the message. The work is launched in viewModelScope because emit is
         * a suspend function.
         */
        override fun run(success: Boolean) {
            val context = MainApplication.getApplicationContext()
            val naverLoginClient = OAuthLogin.getInstance()

            viewModel.viewModelScope.launch {
                if (success) {
                    val accessToken = naverLoginClient.getAccessToken(context)
                    viewModel.loginEvents.emit(LoginEvent.Success(SnsLoginInfo(SnsType.NAVER, accessToken)))
                } else {
                    val failInfo = naverLoginClient.getLastErrorDesc(context)

                    viewModel.loginEvents.emit(LoginEvent.Error(failInfo))
                }
            }
        }
    }

    class KakaoSessionCallback(private val viewModel: SnsLoginViewModel) : KakaoSession.Callback {
        override fun onSessionOpened(accessToken: String) {
            viewModel.viewModelScope.launch {
                viewModel.loginEvents.emit(LoginEvent.Success(SnsLoginInfo(SnsType.KAKAO, accessToken)))
            }
        }

        override fun onSessionOpenFailed(message: String) {
            viewModel.viewModelScope.launch {
                viewModel.loginEvents.emit(LoginEvent.Error(message))
            }
        }
    }

    override fun onCleared() {
        KakaoSession.removeCallback(kakaoSessionCallback)
    }

    fun onReceiveGoogleLoginInfo(intent: Intent) {
        viewModelScope.launch {
            try {
                // await suspends until the Task completes, and a failed Task throws its exception;
                // only ApiException is caught here.
                val account = GoogleSignIn.getSignedInAccountFromIntent(intent).await()
                account?.let {
                    pendingEvents.emit(LoginEvent.Success(SnsLoginInfo(SnsType.GOOGLE, it.idToken!!)))
                } ?: pendingEvents.emit(LoginEvent.Error("Google Login Fail"))
            } catch (e: ApiException) {
                pendingEvents.emit(LoginEvent.Error("Google Login Fail : ${e.statusCode}"))
            }
        }
    }

    suspend fun onSnsLoginSuccess(snsLoginInfo: SnsLoginInfo): SnsLoginResponse? {
        try {
            // MutableLiveData.value may only be set on the main thread, so this must be called
            // from a main-thread coroutine.
            loginProgress.value = true

            val fcmToken: String = FirebaseMessaging.getInstance().token.await()
            // A null install id throws here, and the catch below turns that into a null result.
            val airbridgeDeviceId = FinderClient.getInstance().installIdIfEnabled()!!

            // The parameter is built first and then passed to api.socialLogin inside
            // ApiClient.execute.
            val response = ApiClient.execute(SnsLoginParam(snsLoginInfo.snsType, snsLoginInfo.token, fcmToken, airbridgeDeviceId).run { ApiClient.api.socialLogin(this) })

            loginProgress.value = false

            return response.data as SnsLoginResponse?
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            loginProgress.value = false
            return null
        }
    }
}
