/*
 * Holds the monitoring setting as a state flow seeded from preferences, plus an observable object
 * for binding refreshes.
 */
package app.mypage

import androidx.databinding.BaseObservable
import androidx.lifecycle.ViewModel
import app.util.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsModel : ViewModel() {

    class MonitoringSettings : BaseObservable()

    val settings = MonitoringSettings()
    /**
     * Seeded once from preferences and true when the key is unset; later preference writes do not
     * update it.
     */
    val monitoringEnabledFlow =
        MutableStateFlow(
            PreferenceStore.getBoolean(
                "property_monitoring_enabled",
                true,
            ),
        )
    val monitoringEnabledState = monitoringEnabledFlow.asStateFlow()
}
