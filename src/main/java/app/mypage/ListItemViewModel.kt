/*
 * Holds the notification and marketing switch state for the settings list. The nested
 * BaseObservable classes exist so that callers can call notifyChange to make bound views re-read
 * stored values. The ObservableBoolean fields gate whether each switch is enabled. Marketing-alarm
 * responses are published through a shared flow.
 */
package app.mypage

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import logging.Logger
import settings.SettingsStore
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.member.MarketingAlarmResponse
import syrinix.FinderClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ListItemViewModel : ViewModel() {
    class NotificationSettings : BaseObservable() {
        /**
         * Writes the same flag to two stores under different keys, calling
         * FinderClient.ensureReady between the two writes, then notifies bindings.
         */
        fun saveReceiveNotification(receiveNotificationEnabled: Boolean) {
            PreferenceStore.putBoolean2(
                "property_receive_notification",
                receiveNotificationEnabled
            )
            FinderClient.ensureReady()
            SettingsStore.preferences.edit()
                .putBoolean(
                    "property_is_receive_notification",
                    receiveNotificationEnabled,
                )
                .apply()
            notifyChange()
        }
    }

    /**
     * Has no members; only its inherited notifyChange is used, to refresh bound views.
     */
    class MarketingSettings : BaseObservable() {
    }

    val notificationSettings = NotificationSettings()
    /**
     * Starts true; the switch handlers set it to false for the duration of a request.
     */
    val receiveNotificationEnabled = ObservableBoolean(true)

    /** The notification switch's change: sent to the server, which decides whether it is kept. */
    fun onChangedNotification(enabled: Boolean) {
        viewModelScope.launch { receiveNotificationSwitchChanged(enabled) }
    }

    val marketingSettings = MarketingSettings()
    val receiveMarketingEnabled = ObservableBoolean(true)

    /**
     * With the default settings this flow has no replay, so an emission made while nobody is
     * collecting is lost.
     */
    val marketingAlarmFlow = MutableSharedFlow<MarketingAlarmResponse>()
    val marketingAlarmState: SharedFlow<MarketingAlarmResponse> = marketingAlarmFlow.asSharedFlow()

    /**
     * Returns false both when the response has no data and when the request throws; the exception
     * is reported first.
     */
    suspend fun fetchMarketingAlarmStatus(): Boolean = try {
        val response = ApiClient.execute(ApiClient.api.getAlarm())
        response.data?.isReceiveAlarm ?: false
    } catch (e: Exception) {
        Logger.error(e)
        false
    }
}
