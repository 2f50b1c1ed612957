/*
 * Shows a bottom sheet after a successful join. Its layout is inflated and bound into a binding
 * that the viewLifecycle delegate ties to the view's lifetime. When the sheet is dismissed, the
 * back stack is popped down to and including the start destination resolved from the nav
 * controller.
 */
package com.evvatec.android.jarvis.component.event

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.resolveStartDestination
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import com.evvatec.android.jarvis.databinding.DialogBriteVexJoinSuccessBinding

class BriteVexJoinSuccessDialog : BottomSheetDialogFragment() {
    private var binding: DialogBriteVexJoinSuccessBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_catch_care_join_success, container, false)

        // Binds to the view already inflated above instead of inflating a second copy.
        binding = DialogBriteVexJoinSuccessBinding.bind(view)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The true flag makes the pop inclusive, so the resolved start destination is removed
        // along with everything above it; this runs after the base dismissal handling.
        findNavController().popBackStack(findNavController().resolveStartDestination(), true)
    }
}
