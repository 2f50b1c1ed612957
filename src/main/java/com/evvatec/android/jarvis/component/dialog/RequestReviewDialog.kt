/*
 * Asks the user to review the app. On confirm it opens this package's store listing, first through
 * the market: scheme and, if no activity handles that, through the web listing URL. It then clears
 * the request_review_needed preference and dismisses. Any dismissal also finishes the hosting
 * activity, so closing the dialog by either button or otherwise closes its screen too.
 */
package com.evvatec.android.jarvis.component.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R

class RequestReviewDialog : BottomSheetAlertDialog() {

    private val titleText: CharSequence by lazy { getText(R.string.request_review_dialog_title) }
    private val messageText: CharSequence by lazy { getText(R.string.request_review_dialog_message) }
    private val negativeButton: CharSequence by lazy { getText(R.string.request_review_dialog_btn_negative) }
    private val positiveButton: CharSequence by lazy { getText(R.string.request_review_dialog_btn_positive) }

    override val title get() = titleText
    override val message get() = messageText
    override val negativeText get() = negativeButton
    override val positiveText get() = positiveButton

    override fun onConfirm() {
        val packageName = requireContext().packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
            ).apply { startActivity(this) }
        }
        // Reached after either launch succeeds. Storing false records that the review prompt has
        // been handled.
        PreferenceStore.instance.putBoolean2(
            "request_review_needed",
            false
        )
        dismiss()
    }

    /**
     * finish() runs before super.onDismiss, so the activity is told to finish while the dialog is
     * still tearing down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        requireActivity().finish()
        super.onDismiss(dialog)
    }
}
