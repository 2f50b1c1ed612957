/*
 * Keeps the member's sign-in and phone-verification state for the UI in two StateFlows, each read
 * once from PreferenceStore and exposed as LiveData, along with the member's point balance as
 * formatted text. onSnsLoggedIn and signOutSNS write or remove the stored member keys and then
 * read the store again to refresh both flows. onVerified stores a verified phone number, refreshes
 * the authenticated flow and sends the member's id and aliases to Airbridge. The sign-in flow
 * itself is passed to PointRepository.getPoint.
 */
package app.member.snslogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.util.PreferenceStore
import co.ab180.airbridge.Airbridge
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.text.NumberFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import point.PointRepository
import tracking.AliasKey
import app.session.AuthStatus
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.model.sns_login.SnsLoginResponse

class MemberViewModel : ViewModel() {
    /**
     * Read from the store only once, at construction; later changes to the store show up only
     * after one of the methods below reads it again.
     */
    private val mutableSnsLoggedIn = PreferenceStore.instance.hasUserId().run { MutableStateFlow(this) }
    val snsLoggedIn = mutableSnsLoggedIn.asLiveData()

    private val mutableAuthenticated = PreferenceStore.instance.hasVerifiedPhoneNumber().run { MutableStateFlow(this) }
    val authenticated = mutableAuthenticated.asLiveData()

    /** Reads again whether the member has verified a phone number (the start reads it once signed in). */
    fun authenticated() {
        mutableAuthenticated.value = PreferenceStore.instance.hasVerifiedPhoneNumber()
    }

    /**
     * Emits 0 first so pointText has a value before the repository delivers one; the liveData
     * block runs only while point has an active observer.
     */
    val point = liveData<Int> {
        emit(0)

        PointRepository.getPoint(mutableSnsLoggedIn).collect {
            emit(it)
        }
    }

    val pointText: LiveData<String> = point.map {
        // A new formatter in the default locale is built for each value, with no fraction digits,
        // so 12345 shows as "12,345" in an English locale.
        NumberFormat.getInstance().apply {
            maximumFractionDigits = 0
        }.format(it)
    }

    fun onVerified(phoneNumber: String) {
        viewModelScope.launch {
            val preferenceStore = PreferenceStore.instance
            preferenceStore.setVerifiedPhoneNumber(phoneNumber)
            // Emits what the store now reports rather than a plain true, so the flow stays in line
            // with the stored state.
            mutableAuthenticated.emit(preferenceStore.hasVerifiedPhoneNumber())

            // Firebase uid is null when no Firebase user is signed in, and that value is passed to
            // Airbridge as it is.
            val ci = Firebase.auth.uid
            Airbridge.getCurrentUser().setId(ci)

            preferenceStore.getSnsType()?.let {
                Airbridge.getCurrentUser().setAlias(AliasKey.SnsType.value, it.name)
            }

            Airbridge.getCurrentUser().setAlias(
                AliasKey.AuthState.value,
                when(preferenceStore.hasVerifiedPhoneNumber()) {
                    true -> AuthStatus.Authenticated.name
                    false -> AuthStatus.NotAuthenticated.name
                }
            )

            // Lowercased SNS type name, such as "kakao" for KAKAO, or null when no SNS type is
            // stored.
            val eventType = preferenceStore.getSnsType()?.name?.lowercase()

            Airbridge.trackEvent(
                "nice_integration",
                "all_btn",
                eventType
            )
        }
    }

    /** Keeps the member that an SNS sign-in returned; the app counts as signed in from here on. */
    fun onSnsLoggedIn(snsType: SnsType, response: SnsLoginResponse) {
        with(PreferenceStore.instance) {
            // These are the same keys that signOutSNS removes.
            putString2("user_id", response.uid.toString())
            putString2("user_nickname", response.nickname)
            putString2("sns_type", snsType.name)
            // A phone number is stored only when the response includes one; otherwise any number
            // stored before is kept.
            response.mobileNo?.let { setVerifiedPhoneNumber(it) }
            // Read only after all writes are done, so observers see the state that was just
            // stored.
            mutableSnsLoggedIn.value = hasUserId()
            mutableAuthenticated.value = hasVerifiedPhoneNumber()
        }
    }

    /** Forgets the SNS member after the provider's logout; the app counts as signed out. */
    fun signOutSNS() {
        with(PreferenceStore.instance) {
            remove2("user_id")
            remove2("user_nickname")
            remove2("sns_type")
            // The phone number is removed together with the member keys, so the read below can no
            // longer find the previous member's number.
            remove2("verified_phone_number")
            mutableSnsLoggedIn.value = hasUserId()
            mutableAuthenticated.value = hasVerifiedPhoneNumber()
        }
    }
}
