/*
 * Holds the state of the app-protection scan screen. startScan reads the first result from
 * FakeAppResultRepository, maps it to FakeAppResultItem objects on an IO thread and stores them in
 * resultList. dangerAppsFlow and noDangerAppsLiveData are derived from resultList through
 * ScanFlowMapper and EmptyCheckFlowMapper, so a scan and removeUninstalledPackages both update
 * them. One-off events go out through shared flows: scan errors, whether a scan found danger apps,
 * and item actions. isScanning and hasScanned are observable flags for data binding.
 */
package app.protect

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.home.ui.HomeBannerProgress
import co.ab180.airbridge.Airbridge
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.metrics.Trace
import com.evvatec.android.jarvis.component.home.HomeViewModel
import fakeapp.FakeAppResultRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppProtectViewModel(application: Application) : AndroidViewModel(application) {

    sealed class AppProtectAction(val item: FakeAppResultItem) {
        class OpenItemAction(item: FakeAppResultItem) : AppProtectAction(item)
        class ShowItemAction(item: FakeAppResultItem) : AppProtectAction(item)
        class RemoveItemAction(item: FakeAppResultItem) : AppProtectAction(item)
    }

    val scanning = CompletableDeferred<Boolean>()
    /**
     * True while a scan's coroutine runs; startScan ignores further calls while it is set.
     */
    val isScanning = ObservableBoolean()
    val hasScanned = ObservableBoolean()

    val appInfoProvider = HomeBannerProgress(application.packageManager)
    val scanErrorChannel = MutableSharedFlow<Int>()
    val scanErrorFlow = scanErrorChannel.asSharedFlow()

    val resultList = MutableStateFlow<List<FakeAppResultItem>>(emptyList())
    val resultFlow: StateFlow<List<FakeAppResultItem>> = resultList
    /**
     * WhileSubscribed runs the filter only while something collects it, with an empty list as the
     * start value.
     */
    val dangerAppsFlow = ScanFlowMapper(resultFlow)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    val noDangerAppsLiveData: LiveData<Boolean> = EmptyCheckFlowMapper(dangerAppsFlow).asLiveData()

    val hasResultsChannel = MutableSharedFlow<Boolean>()
    val hasResultsStateFlow = hasResultsChannel.asSharedFlow()

    /**
     * Has no replay, so actions emitted while nothing collects are not kept for later collectors.
     */
    val actionChannel = MutableSharedFlow<AppProtectAction>()
    val actionFlow: SharedFlow<AppProtectAction> = actionChannel.asSharedFlow()

    val loaded = ObservableBoolean()

    val context: Context get() = getApplication()

    /** FakeAppReportActivity finishes once no dangerous app is left. */
    @JvmField val shouldFinish: LiveData<Boolean> = noDangerAppsLiveData

    /** After an uninstall: drops the apps that are gone from the list. */
    fun refresh() = removeUninstalledPackages()

    fun reload() = removeUninstalledPackages()

    fun openItem(resultItem: FakeAppResultItem) {
        emitItemAction(AppProtectAction.OpenItemAction(resultItem))
    }

    fun removeItem(resultItem: FakeAppResultItem) {
        emitItemAction(AppProtectAction.RemoveItemAction(resultItem))
    }

    /**
     * emit suspends, so it runs in a viewModelScope coroutine and this call returns before the
     * action is delivered.
     */
    fun emitItemAction(action: AppProtectAction) {
        viewModelScope.launch {
            actionChannel.emit(action)
        }
    }

    /**
     * Keeps only items whose package is still installed and times the pass with a performance
     * trace. Example: if packages a and b are listed and b was uninstalled, only a is left.
     */
    fun removeUninstalledPackages() {
        val removePackagesTrace = Trace.create("removeUninstalledPackagesFromResultList").also {
            it.start()
        }

        val packageManager = getApplication<Application>().packageManager

        val filteredList = resultList.value.filter {
            try {
                packageManager.getPackageInfo(
                    it.packageId,
                    PackageManager.GET_META_DATA
                )
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        resultList.value = filteredList

        removePackagesTrace.stop()
    }

    fun startScan(action: HomeViewModel.HomeBannerType) {
        // viewModelScope dispatches immediately on the main thread, so the flag set below is
        // already true when a second main-thread call arrives.
        if (isScanning.get()) {
            return
        }

        viewModelScope.launch {
            isScanning.set(true)
            hasScanned.set(false)

            // tracking
            Firebase.analytics.logEvent("btn_app_scan_${action.name.lowercase()}", null)
            // BANNER is tracked as home_banner and every other type as home_small_btn. The
            // Firebase event name above uses the lowercased type, e.g. btn_app_scan_banner.
            Airbridge.trackEvent(
                "app_scan",
                if (action == HomeViewModel.HomeBannerType.BANNER) "home_banner" else "home_small_btn"
            )

            // Shadows the resultList property, hence the qualified this@AppProtectViewModel below.
            lateinit var resultList: List<FakeAppResultItem>
            // Runs as a child job, so a failure cancels only the fetch and the outer coroutine
            // still resets isScanning.
            val fetchJob = launch {
                when (val result = FakeAppResultRepository.resultFlow.first()) {
                    is FakeAppResultRepository.FetchState.Success -> {
                        resultList = withContext(Dispatchers.IO) {
                            FakeAppResultItemMapper(this@AppProtectViewModel, this, result.resultList).toFakeAppResultItemList()
                        }
                    }
                    is FakeAppResultRepository.FetchState.Failure -> {
                        // The error code goes to scanErrorFlow, then cancel() marks fetchJob
                        // cancelled so the results are not applied.
                        scanErrorChannel.emit(result.errorCode)
                        cancel()
                    }
                    else -> {}
                }
            }

            appInfoProvider.awaitProgress(fetchJob) { step ->
                step / 50 * step
            }

            // After a failure, hasScanned stays false and the previous results stay in place.
            if (!fetchJob.isCancelled) {
                hasScanned.set(true)
                this@AppProtectViewModel.resultList.value = resultList
                hasResultsChannel.emit(!ScanFlowMapper(resultFlow).first().isEmpty())
            }

            // Reached after both success and failure, so a new scan can start.
            isScanning.set(false)
        }
    }


}
