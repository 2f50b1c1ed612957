/*
 * Runs a one-tap memory boost: onAction logs analytics, checks that the app holds usage-stats
 * access, then kills background apps on the IO dispatcher and reports the outcome. Results flow
 * out as Action values through events, while running and awaiter are public fields for UI binding.
 * A boost only starts when running is false, and running is set back to false after Completed is
 * emitted.
 */
package app.booster

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.home.ui.HomeBannerProgress
import app.home.ui.ProgressFloorFunction
import co.ab180.airbridge.Airbridge
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.evvatec.android.jarvis.component.home.HomeViewModel.HomeBannerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BoosterViewModel2(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Packages listed here are dropped from the kill list built by
         * KillBackgroundAppsCoroutine.
         */
        val excludedPackages: Array<String> = arrayOf("com.samsung.android.kgclient")
    }

    sealed class Action {
        object Unsupported : Action()
        object AccessDenied : Action()
        class Completed(val freedBytes: Long) : Action()
    }

    @JvmField val running = ObservableBoolean()
    @JvmField val awaiter = HomeBannerProgress(application.packageManager)
    /**
     * Created with no replay, so an Action emitted while nothing collects events is not delivered
     * later.
     */
    private val actions = MutableSharedFlow<Action>()
    val events: SharedFlow<Action> = actions.asSharedFlow()

    fun onAction(action: HomeBannerType) {
        viewModelScope.launch {
            // UsageStatsManager only exists from API 21, so older devices end here with
            // Unsupported.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                actions.emit(Action.Unsupported)
                return@launch
            }
            Firebase.analytics.logEvent("btn_booster_${action.name.lowercase()}", null)
            Airbridge.trackEvent(
                "app_booster",
                if (action == HomeBannerType.BANNER) "home_banner" else "home_small_btn"
            )
            // Usage stats access is required to find the apps that are currently in use
            val granted = try {
                val app = getApplication<Application>()
                val applicationInfo = app.packageManager
                    .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // unsafeCheckOpNoThrow exists from API 29; earlier releases use checkOpNoThrow,
                // which takes the same arguments.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOps.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName
                    )
                } else {
                    appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName
                    )
                }
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (!granted) {
                Firebase.analytics.logEvent("usage_stats_access_denied", null)
                actions.emit(Action.AccessDenied)
                return@launch
            }
            Firebase.analytics.logEvent("usage_stats_access_granted", null)
            // viewModelScope runs on the main thread, so this check and the set below cannot
            // interleave between two taps; a second tap during a run is ignored without any event.
            if (running.get()) {
                return@launch
            }
            running.set(true)
            var bytes = 0L
            // The child job writes bytes when the kill finishes; it is handed to awaiter with
            // ProgressFloorFunction before Completed is emitted.
            val corountine = launch {
                bytes = withContext(Dispatchers.IO) {
                    KillBackgroundAppsCoroutine(this@BoosterViewModel2).killBackgroundApps()
                }
            }
            awaiter.awaitProgress(corountine, ProgressFloorFunction)
            actions.emit(Action.Completed(bytes))
            running.set(false)
        }
    }
}
