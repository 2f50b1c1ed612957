/*
 * Builds DetectedDangerAppsViewModel from the dialog's shared results flow, whatever model class
 * is requested.
 */
package com.evvatec.android.jarvis.component.app_protect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.protect.DetectedDangerAppsViewModel

class DangerAppsViewModelFactory(
    private val dialog: DetectedDangerAppsDialog
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast holds only when DetectedDangerAppsViewModel is the requested class.
        @Suppress("UNCHECKED_CAST")
        return DetectedDangerAppsViewModel(dialog.appProtectViewModel.dangerAppsFlow) as T
    }
}
