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

class MemberViewModel : ViewModel() {
    private val mutableSnsLoggedIn = PreferenceStore.instance.hasUserId().run { MutableStateFlow(this) }
    val snsLoggedIn = mutableSnsLoggedIn.asLiveData()

    private val mutableAuthenticated = PreferenceStore.instance.hasVerifiedPhoneNumber().run { MutableStateFlow(this) }
    val authenticated = mutableAuthenticated.asLiveData()

    val point = liveData<Int> {
        emit(0)

        PointRepository.getPoint(mutableSnsLoggedIn).collect {
            emit(it)
        }
    }

    val pointText: LiveData<String> = point.map {
        NumberFormat.getInstance().apply {
            maximumFractionDigits = 0
        }.format(it)
    }

    fun onVerified(phoneNumber: String) {
        viewModelScope.launch {
            val preferenceStore = PreferenceStore.instance
            preferenceStore.setVerifiedPhoneNumber(phoneNumber)
            mutableAuthenticated.emit(preferenceStore.hasVerifiedPhoneNumber())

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

            val eventType = preferenceStore.getSnsType()?.name?.lowercase()

            Airbridge.trackEvent(
                "nice_integration",
                "all_btn",
                eventType
            )
        }
    }
}
