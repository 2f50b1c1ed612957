/*
 * Confirmation sheet for allowing or excluding one app, driven by navigation arguments. The texts
 * are chosen from the action. Confirming sends the change through the sync manager of the shared
 * repository client and also updates the list in the activity-scoped view model, so screens that
 * observe it show the change at once.
 */
package com.evvatec.android.jarvis.component.dialog

import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.protect.AppProtectViewModel
import com.evvatec.android.jarvis.R
import fakeapp.FakeAppResultRepository

class AppActionDialog : BottomSheetAlertDialog() {

    /**
     * Kept so that the enum survives code shrinking, since its values arrive as navigation
     * arguments.
     */
    @Keep enum class Action { ALLOW, EXCLUDE }

    private val args by navArgs<AppActionDialogArgs>()

    private val viewModel: AppProtectViewModel by activityViewModels()

    /**
     * Lazy because the navigation arguments can only be read once the fragment has its arguments,
     * not at construction.
     */
    override val title by lazy { args.appName }

    override val message by lazy {
        getText(when(args.action) {
            Action.ALLOW -> R.string.app_action_dialog_allow_message
            Action.EXCLUDE -> R.string.app_action_dialog_exclude_message
        })
    }

    override val negativeText by lazy { getText(R.string.cancel) }

    override val positiveText by lazy {
        getText(when(args.action) {
            Action.ALLOW -> R.string.btn_app_action_allow
            Action.EXCLUDE -> R.string.btn_app_action_exclude
        })
    }

    override fun onConfirm() {
        val packageId = args.packageId
        when (args.action) {
            Action.ALLOW -> {
                viewModel.run {
                    with(FakeAppResultRepository.instance.client) {
                        syncManager.addFakeApp(pid, config.siteId, config.packageId, config.licenseKey, packageId)
                    }
                    // Builds a new list rather than changing the old one. Only the entry with the
                    // matching package id changes, and all other entries pass through unchanged.
                    resultList.value = resultList.value.map {
                        if (it.packageId == packageId) it.copy(isUserAllowed = true) else it
                    }
                }
            }
            Action.EXCLUDE -> {
                viewModel.run {
                    with(FakeAppResultRepository.instance.client) {
                        syncManager.removeFakeApp(pid, config.siteId, config.packageId, config.licenseKey, packageId)
                    }
                    resultList.value = resultList.value.map {
                        if (it.packageId == packageId) it.copy(isUserAllowed = false) else it
                    }
                }
            }
        }
        dismiss()
    }
}
