/*
 * Builds HomeViewModel from the fragment's shared and banner view model flags, so both must be
 * reachable when create runs.
 */
package com.evvatec.android.jarvis.component.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(private val fragment: HomeFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: a HomeViewModel is returned whatever modelClass is.
        return HomeViewModel(
            fragment.sharedViewModel.isScanning,
            fragment.bannerViewModel.running
        ) as T
    }
}
