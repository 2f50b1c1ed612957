/*
 * Backs a screen that offers joining an event and sharing a link to it. One ObservableBoolean
 * holds the loading state, and both buildDeepLink and the top-level joinBriteVex function set and
 * clear it, which is why _isLoading and _uiEventChannel are public. One-shot results go out
 * through two hot shared flows: uiEvents carries join outcomes and deepLinks carries link-building
 * results. buttonText is a LiveData recomputed from two upstream flows.
 */
package britevex.viewmodel

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.member.snslogin.MemberViewModel
import checkin.CareEventViewModel
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.DeepLinkViewModel.DeepLinkType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class ListModel(
    memberViewModel: MemberViewModel,
    catchCheckInViewModel: CareEventViewModel,
) : ViewModel() {

    val _isLoading = ObservableBoolean(false)

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event,
     * and events emitted while nothing collects are lost.
     */
    val _uiEventChannel = MutableSharedFlow<UiEvent>()
    val uiEvents = _uiEventChannel.asSharedFlow()

    /**
     * A change in either flow recomputes the text, but the active value is ignored, so the text
     * follows login state alone.
     */
    val buttonText: LiveData<String> =
        combine(
            catchCheckInViewModel.briteVexActiveFlow,
            memberViewModel.snsLoggedIn.asFlow()
        ) { _, isLoggedIn ->
            val application = MainApplication.getApplicationContext()
            if (isLoggedIn) {
                application.getString(R.string.catch_care_event_join)
            } else {
                application.getString(R.string.catch_care_event_sns_login)
            }

        }.asLiveData()

    /**
     * Returns the launched Job, which runs in viewModelScope and is cancelled with it.
     */
    fun buildDeepLink() = viewModelScope.launch {
        _isLoading.set(true)

        try {
            val task = FirebaseDynamicLinks.getInstance().shortLinkAsync {
                longLink = Uri.parse(
                    "https://dn.company.example?link=https://www.company.example?" +
                            "param=${DeepLinkType.CATCH_CARE_EVENT.name}" +
                            "&st=${"CATCH CARE EVENT!"}" +
                            "&si=${"https://static.company.example/images/event" +
                                    "/catch_care_link.png"}" +
                            "&apn=${MainApplication.getApplicationContext().packageName}"
                )
            }
            // await suspends until the Firebase task finishes and throws if the task failed; the
            // catch below turns that into NotFound.
            val linkUri = task.await().shortLink

            if (linkUri == null) {
                _deepLinkChannel.emit(DeepLinkResult.NotFound)
            } else {
                _deepLinkChannel.emit(DeepLinkResult.Found(linkUri))
            }
        } catch (e: Exception) {
            Timber.e(e)
            _deepLinkChannel.emit(DeepLinkResult.NotFound)
        } finally {
            _isLoading.set(false)
        }
    }

    sealed class UiEvent {
        object JoinSuccess : UiEvent()
        object JoinFailure : UiEvent()
    }

    private val _deepLinkChannel = MutableSharedFlow<DeepLinkResult>()
    val deepLinks = _deepLinkChannel.asSharedFlow()

    sealed class DeepLinkResult {
        object NotFound : DeepLinkResult()
        class Found(val uri: Uri) : DeepLinkResult()
    }
}
