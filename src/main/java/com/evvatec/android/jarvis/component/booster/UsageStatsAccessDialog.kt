/*
 * Bottom sheet with a single positive button, whose click goes to UsageStatsAccessClickListener.
 * The dialog is adjusted before it is shown, so that a listener runs when it appears and taps
 * outside the sheet cancel it.
 */
package com.evvatec.android.jarvis.component.booster

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.booster.BottomSheetLockListener
import app.ui.UsageStatsAccessClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.component.viewLifecycle
import com.evvatec.android.jarvis.databinding.DialogUsageStatsAccessBinding

class UsageStatsAccessDialog : BottomSheetDialogFragment() {

    private var binding: DialogUsageStatsAccessBinding by viewLifecycle()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is set on the dialog that the superclass builds, so the bottom sheet
        // behavior is kept.
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetLockListener)
            // A tap outside the sheet cancels the dialog.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUsageStatsAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPositive.setOnClickListener(UsageStatsAccessClickListener(this))
    }

}
