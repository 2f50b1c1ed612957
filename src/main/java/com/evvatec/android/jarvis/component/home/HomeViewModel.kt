/*
 * Holds the home screen's state: a scanning flag derived from two outside flags, a thread-safe
 * partner-logo flag, a screen state, a banner source, and statistics. The statistics LiveData
 * collects packageStatisticsFlow while it has active observers and turns each value into display
 * strings.
 */
package com.evvatec.android.jarvis.component.home

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import java.text.NumberFormat
import java.util.concurrent.atomic.AtomicBoolean
import statistics.packageStatisticsFlow

class HomeViewModel(
    appProtectScanning: ObservableBoolean,
    boosterRunning: ObservableBoolean
) : ViewModel() {
    /**
     * Gives its two inputs to the ObservableBoolean constructor as dependencies, so a change to
     * either one notifies this flag's observers. get recomputes the value on each call, and the
     * flag is read-only.
     */
    class AnyRunningFlag(
        private val appProtectScanning: ObservableBoolean,
        private val boosterRunning: ObservableBoolean
    ) : ObservableBoolean(appProtectScanning, boosterRunning) {
        override fun get(): Boolean {
            return appProtectScanning.get() || boosterRunning.get()
        }

        override fun set(value: Boolean) {
            throw UnsupportedOperationException()
        }
    }

    /**
     * For example, with app protect idle and the booster running, isScanning reads true.
     */
    val isScanning: ObservableBoolean = AnyRunningFlag(appProtectScanning, boosterRunning)
    /**
     * An AtomicBoolean, so it can be read and flipped atomically from any thread.
     */
    val rewindPartnerLogos = AtomicBoolean(false)

    sealed class HomeState {
        object Hidden : HomeState()
        object Idle : HomeState()
        object Loaded : HomeState()
    }

    /**
     * Starts as Idle until something assigns another state.
     */
    var state: HomeState = HomeState.Idle

    /** Where the last banner action came from; a deep link without a target resets it to the shortcuts. */
    var bannerType = HomeBannerType.BANNER

    enum class HomeBannerType {
        BANNER, SHORTCUT
    }

    data class Statistics(
        val dangerAppCount: String, val requestCount: String
    )

    /**
     * Formats both counts with the default locale and no fraction digits, so 12345 shows as
     * "12,345" in a US locale.
     */
    val statistics: LiveData<Statistics> = liveData {
        val formatter = NumberFormat.getInstance().apply {
            maximumFractionDigits = 0
        }

        packageStatisticsFlow()
            .collect {
                emit(
                    Statistics(
                        formatter.format(it.danger),
                        formatter.format(it.requestCount)
                    )
                )
            }
    }
}
