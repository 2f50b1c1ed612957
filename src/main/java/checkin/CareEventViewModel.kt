/*
 * Holds a member's check-in state: the points for each type, whether the catch-care event is open,
 * and whether the member has joined it. Each is exposed as a StateFlow, and some also as LiveData.
 * refresh re-reads the sign-in state and calls fetchCheckInData, which loads the check-in from the
 * API and passes it to updateCatchCheckIn to fill these fields. briteVexPopupNeeded combines the
 * event and join flows to decide whether to show the event popup.
 */
package checkin

import android.app.Application
import androidx.core.os.ConfigurationCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.check_in.CatchCheckInResponse
import com.evvatec.android.jarvis.model.check_in.CatchPointItem
import com.evvatec.android.jarvis.model.check_in.CatchPointType
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 체크인 포인트 지급율 가져오기
 */
class CareEventViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val PREF_EVENT_POPUP_IGNORE_DATE = "property_event_popup_ignored_date"
    }

    val pointList = MutableStateFlow<List<CatchPointItem>>(emptyList())

    /** whether the app has a signed-in member (an SNS sign-in gave it a user id) */
    private val userId = MutableStateFlow(PreferenceStore.instance.hasUserId())
    val hasUserId: StateFlow<Boolean> = userId.asStateFlow()
    val pointListFlow = pointList.asStateFlow()

    /**
     * 캐치 케어 이벤트 가 열려 있는가
     */
    val briteVexEvent = MutableStateFlow(false)
    val briteVexEventLiveData = briteVexEvent.asLiveData()
    val briteVexEventFlow = briteVexEvent.asStateFlow()

    /**
     * Set only when the other popup conditions all hold, and never cleared, so the popup check can
     * pass at most once per view model instance.
     */
    private val popupShownFlag = AtomicBoolean(false)

    val briteVexActive = MutableStateFlow(false)
    val briteVexActiveFlow = briteVexActive.asStateFlow()
    val briteVexActiveLiveData = briteVexActive.asLiveData()

    // 캐치케어 가입기간 만료 기한/ 가입 날짜
    val expiredDate = ObservableField("")
    val joinDate = ObservableField("")

    /**
     * The popup is needed when the event is open, the member has not joined, the locale is Korean
     * and it has not already passed once. Even then it is suppressed if the stored ignore date is
     * less than a day from now.
     */
    val briteVexPopupNeeded = combine(
        briteVexEvent,
        briteVexActive,
    ) { careActive, careJoined ->
        val needed = careActive &&
                !careJoined &&
                this@CareEventViewModel.isKoreanLocale() &&
                !popupShownFlag.getAndSet(true)
        if (!needed) return@combine false

        val ignored = try {
            val ignoredDateString = PreferenceStore.instance.getString(
                PREF_EVENT_POPUP_IGNORE_DATE
            )
            ignoredDateString?.let {
                val now = Date(System.currentTimeMillis())
                val ignoredDate = PreferenceStore.dateFormat.parse(it)
                val diff = abs(now.time - ignoredDate.time)
                // Integer division truncates: 23 hours gives 0 days, so the popup stays ignored,
                // while 30 hours gives 1 day and it shows again.
                val days = diff / 1000 / 60 / 60 / 24
                days < 1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        !ignored
    }

    fun fetchCheckInData() = viewModelScope.launch {
        try {
            // 로그인이 되지 않은 경우 무시
            if (!PreferenceStore.instance.hasUserId()) return@launch
            val response = ApiClient.execute(ApiClient.api.getCheckIn())
            // A null data field ends the fetch without changing any state.
            val data = response.data ?: return@launch
            viewModelScope.launch { updateCatchCheckIn(data) }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
    }

    /** Reads the member state again and fetches the member's check-in (points, catch-care). */
    fun refresh() {
        // Updated before fetching so that hasUserId is current even when the fetch is skipped.
        userId.value = PreferenceStore.instance.hasUserId()
        fetchCheckInData()
    }

    /** The start-up sign-in is done: the member's state can be read. */
    fun onSignedIn() = refresh()

    /** whether the catch-care event is open */
    fun isEnabled(): Boolean = briteVexEvent.value

    fun getPointByType(type: CatchPointType): Int {
        // Falls back to 0 when no item has that type, including while the list is still empty.
        return pointList.value.firstOrNull { it.type == type }?.point ?: 0
    }

    fun isKoreanLocale(): Boolean {
        val config = getApplication<Application>().resources.configuration
        // Only the country of the first locale is compared.
        return ConfigurationCompat.getLocales(config).get(0)?.country ==
            Locale.KOREA.country
    }
}
