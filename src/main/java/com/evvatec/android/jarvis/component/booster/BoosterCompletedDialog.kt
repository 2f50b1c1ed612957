/*
 * Bottom sheet shown after a boost. It reports the freed memory in whole megabytes, or keeps a
 * no-effect message when nothing measurable was freed. Both buttons pass their clicks to
 * BoosterClickListener, which tells them apart by the numbers 0 and 1.
 */
package com.evvatec.android.jarvis.component.booster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import app.booster.BoosterClickListener
import app.booster.BoosterViewModel as BoosterCompletedDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import com.evvatec.android.jarvis.databinding.DialogBoosterCompletedBinding
import kotlin.math.round

class BoosterCompletedDialog : BottomSheetDialogFragment() {

    private val args by navArgs<BoosterCompletedDialogArgs>()

    private var binding: DialogBoosterCompletedBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBoosterCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener(BoosterClickListener(this, 0))

        val offset = args.freedBytes
        // Bytes are divided by one million and rounded. For example, 2,600,000 bytes gives 3,
        // while 400,000 bytes gives 0 and takes the else branch.
        val mb = round(offset / 1000000.0).toInt()
        // Only one of the two messages stays visible. The no-effect message is hidden only when at
        // least one megabyte can be shown.
        if (mb > 0) {
            // The formatted string is parsed as HTML, so any markup in the resource is rendered.
            binding.completedMessage.text = HtmlCompat.fromHtml(
                getString(R.string.booster_completed_message, mb),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.noEffectMessage.visibility = View.GONE
        } else {
            binding.completedMessage.visibility = View.GONE
        }

        binding.btnPositive.setOnClickListener(BoosterClickListener(this, 1))
    }

}
