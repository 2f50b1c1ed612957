/*
 * Handles a notification switch toggle: the new value goes to the server, and only an explicit
 * success persists it locally. Any other outcome rebinds the switch to its stored value.
 */
package app.mypage

import app.api.ApiClient
import co.ab180.airbridge.Airbridge

suspend fun ListItemViewModel.receiveNotificationSwitchChanged(
    enabled: Boolean
) {
    // The switch stays disabled while the request is running
    receiveNotificationEnabled.set(false)
    try {
        val response = ApiClient.execute(ApiClient.api.updateNotification(enabled))
        if (response.success == true) {
            // Persisting and notifying bindings both happen inside saveReceiveNotification.
            notificationSettings.saveReceiveNotification(enabled)
            Airbridge.trackEvent(
                category = "app_notification",
                action = if (enabled) "on" else "off",
            )
        } else {
            // Rebinding restores the switch to the stored value
            notificationSettings.notifyChange()
        }
    } catch (ignored: Exception) {
        notificationSettings.notifyChange()
    } finally {
        // Runs on every path, so the switch never stays disabled.
        receiveNotificationEnabled.set(true)
    }
}
