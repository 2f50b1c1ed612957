/*
 * Shows the detected dangerous apps in a bottom sheet and closes itself when none remain. The
 * dialog builds its own list model through DangerAppsViewModelFactory, which passes in
 * dangerAppsFlow from the activity-scoped AppProtectViewModel, so both models see the same
 * results. The layout binds to both models. Once the view exists, the same flow is watched so the
 * dialog can be popped when the results become empty.
 */
package com.evvatec.android.jarvis.component.app_protect

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.ProductDetailBinding as DialogDetectedDangerAppsBinding
import app.protect.AppProtectViewModel
import app.protect.BottomSheetExpandListener
import app.protect.DetectedDangerAppsViewModel
import app.ui.UsageStatsAccessClickListener
import kotlinx.coroutines.flow.launchIn as launchInScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

class DetectedDangerAppsDialog : BottomSheetDialogFragment() {

    private var binding: DialogDetectedDangerAppsBinding by viewLifecycle()

    /**
     * This model is public and activity-scoped so that DangerAppsViewModelFactory can read its
     * flow, and FakeAppResultFragment gets the same instance.
     */
    val appProtectViewModel: AppProtectViewModel by activityViewModels()
    /**
     * Scoped to this dialog; a factory is needed because the model takes the results flow as a
     * constructor argument.
     */
    private val listViewModel: DetectedDangerAppsViewModel by viewModels { DangerAppsViewModelFactory(this) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetExpandListener)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDetectedDangerAppsBinding.inflate(
            inflater,
            container,
            false
        ).also {
                it.viewModel = listViewModel
                it.itemViewModel = appProtectViewModel
                // Lets the data binding observe the bound models against the view lifecycle
                // instead of the fragment's.
                it.lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.productImage.setOnClickListener(UsageStatsAccessClickListener(this))

        // Close the dialog once no dangerous apps remain
        appProtectViewModel.dangerAppsFlow
            .filter(Collection<*>::isEmpty)
            .onEach {
                // The inclusive pop removes the dialog's own destination as well as anything above
                // it.
                findNavController().popBackStack(R.id.detectedDangerAppsDialog, true)
            }
            .launchInScope(viewLifecycleOwner.lifecycleScope)
    }
}
