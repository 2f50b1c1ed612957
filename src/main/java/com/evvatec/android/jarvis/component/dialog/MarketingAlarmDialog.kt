/*
 * Shows a one-button bottom-sheet notice whose message names the alarm and says whether it is
 * active, both read from the navigation arguments. The base dialog reads the overridden title,
 * message and isCanceledOnTouchOutside properties. Confirming closes this destination and posts a
 * fragment result. onViewCreated runs after the base class has set up the binding, then hides the
 * negative button and restyles the text.
 */
package com.evvatec.android.jarvis.component.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evvatec.android.jarvis.R
import dialogs.AlarmViewModel

class MarketingAlarmDialog : BottomSheetAlertDialog() {

    private val viewModel: AlarmViewModel by navArgs()

    private val titleText by lazy {
        this.getText(R.string.dialog_marketing_alarm_title)
    }
    /**
     * Built lazily on first read, so the fragment must be attached for getString. The second
     * format argument is the localized active or inactive label, chosen from isActive().
     */
    private val description by lazy {
        this.getString(
            R.string.dialog_marketing_alarm_desc,
            viewModel.getName(),
            if (viewModel.isActive()) {
                getString(R.string.dialog_marketing_alarm_active)
            } else {
                getString(R.string.dialog_marketing_alarm_inactive)
            }
        )
    }
    private val canceledOnTouchOutside by lazy { false }

    override val title: CharSequence get() = titleText

    override val message: CharSequence get() = description

    override val isCanceledOnTouchOutside get() = canceledOnTouchOutside

    /**
     * Listeners on the "MarketingAlarmDialog" key receive a bundle with confirm set to true. No
     * other path in this class sets a result.
     */
    override fun onConfirm() {
        findNavController().popBackStack()
        setFragmentResult("MarketingAlarmDialog", bundleOf("confirm" to true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding already exists. It leaves only the positive button
        // visible and left-aligns the message.
        binding.btnNegative.visibility = View.GONE
        TextViewCompat.setTextAppearance(binding.title, R.style.BaseTextBody1B)
        TextViewCompat.setTextAppearance(binding.message, R.style.BaseTextBody2R)
        binding.message.gravity = Gravity.START
        binding.message.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_002))
    }
}
