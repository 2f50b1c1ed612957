/*
 * Update prompt whose texts depend on whether the update is forced. Confirming opens the update
 * link. Declining or cancelling reports, through a fragment result, whether the caller may go on.
 */
package com.evvatec.android.jarvis.component.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.evvatec.android.jarvis.R
import dialogs.AppUpdateArgs

class AppUpdateDialog : BottomSheetAlertDialog() {

    private val args by navArgs<AppUpdateArgs>()

    override val title by lazy {
        getText(
            if (args.force) R.string.app_update_dialog_force_title
            else R.string.app_update_dialog_title
        )
    }

    override val message by lazy {
        getText(
            if (args.force) R.string.app_update_dialog_force_message
            else R.string.app_update_dialog_message
        )
    }

    override val positiveText by lazy { getText(R.string.app_update_dialog_btn_positive) }

    override val negativeText by lazy { getText(R.string.cancel) }

    /**
     * Opens the link in whatever app handles it. No result is reported here, and the dialog is not
     * dismissed.
     */
    override fun onConfirm() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(args.url))
        startActivity(intent)
    }

    override fun onNegative() {
        reportResult()
        dismiss()
    }

    /**
     * Cancelling, for example with the back button, does not go through onNegative, so the result
     * is reported here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        reportResult()
    }

    // A forced update does not let the caller continue.
    private fun reportResult() {
        setFragmentResult("AppUpdateDialog", bundleOf("continue" to !args.force))
    }
}
