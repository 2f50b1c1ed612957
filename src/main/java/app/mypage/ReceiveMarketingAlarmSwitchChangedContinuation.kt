/*
 * Handles a marketing-alarm switch toggle by sending the new value to the server and then
 * persisting, rebinding and publishing the result, with the switch disabled while the request
 * runs.
 */
package app.mypage

import app.api.ApiClient
import app.util.PreferenceStore
import co.ab180.airbridge.Airbridge

suspend fun ListItemViewModel.receiveMarketingAlarmSwitchChanged(enabled: Boolean) {
    // The switch stays disabled while the request is running
    receiveMarketingEnabled.set(false)
    try {
        val response = ApiClient.execute(ApiClient.api.updateAlarm(enabled))
        // Only an explicit true counts as success; false or null takes the rebind path without
        // saving.
        if (response.success == true) {
            PreferenceStore.putBoolean2(
                "property_receive_marketing_alarm",
                enabled,
            )
            marketingSettings.notifyChange()
            // Assumes data is present on success; if it is null, the exception is caught below and
            // only triggers a rebind.
            marketingAlarmFlow.emit(response.data!!)
            Airbridge.trackEvent(
                category = "event_benefit_notification",
                action = if (enabled) "on" else "off",
            )
        } else {
            // Rebinding restores the switch to the stored value
            marketingSettings.notifyChange()
        }
    } catch (ignored: Exception) {
        marketingSettings.notifyChange()
    } finally {
        // Runs on success, failure and exception alike, so the switch is always re-enabled.
        receiveMarketingEnabled.set(true)
    }
}
