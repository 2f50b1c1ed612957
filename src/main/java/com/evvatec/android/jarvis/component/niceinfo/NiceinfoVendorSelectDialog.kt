/*
 * A full-screen dialog lets the user pick one mobile vendor from a RecyclerView and hands the pick
 * back to the previous screen. A SelectionTracker keyed by MobileVendor enforces single selection.
 * Its observer records the latest pick in selectedVendor and enables emptyText, the confirm
 * control, only while something is selected. Confirming writes the vendor into the previous
 * back-stack entry's saved state under "vendor" and dismisses.
 */
package com.evvatec.android.jarvis.component.niceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.ListBindingBase as DialogNiceinfoVendorSelectBinding
import com.evvatec.android.jarvis.model.parcelable.MobileVendor
import com.evvatec.android.jarvis.model.parcelable.VendorKeyProvider
import rallelor.VendorSelectDialogArgs
import ui.vendor.VendorSelectionAdapter
import app.monthpicker.YearMonthKeyProvider
import dialogs.FullScreenDialogFragment

class NiceinfoVendorSelectDialog : FullScreenDialogFragment() {
    var binding by viewLifecycle<DialogNiceinfoVendorSelectBinding>()
    private val viewModel by navArgs<VendorSelectDialogArgs>()
    /**
     * Lazy, so the binding is read on first access rather than at construction; that access must
     * come after onCreateView assigns it.
     */
    override val contentView by lazy {
        binding.contentLayout
    }
    override val topContentView by lazy {
        binding.headerLayout
    }

    lateinit var selectionTracker: SelectionTracker<MobileVendor>
    var selectedVendor: MobileVendor? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DialogNiceinfoVendorSelectBinding.inflate(inflater, container, false)

        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = VendorSelectionAdapter(requireContext())

        binding.recyclerView.adapter = adapter

        selectionTracker = SelectionTracker.Builder(
            "vendorSelection",
            binding.recyclerView,
            VendorKeyProvider(adapter),
            @Suppress("UNCHECKED_CAST") (YearMonthKeyProvider(binding.recyclerView, 1) as androidx.recyclerview.selection.ItemDetailsLookup<MobileVendor>),
            StorageStrategy.createParcelableStorage(MobileVendor::class.java)
        ).withSelectionPredicate(
            // Single selection; an already selected vendor cannot be deselected
            object : SelectionTracker.SelectionPredicate<MobileVendor>() {
                override fun canSelectMultiple(): Boolean {
                    return false
                }

                override fun canSetStateForKey(key: MobileVendor, nextState: Boolean): Boolean {
                    // Selecting is always allowed, but clearing is allowed only for a key not
                    // currently selected. For example, tapping the selected vendor A asks for
                    // false while A is selected, so A stays.
                    return nextState || key !in selectionTracker.selection
                }

                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    return true
                }
            }
        )
            .build()

        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<MobileVendor>() {
            override fun onItemStateChanged(key: MobileVendor, selected: Boolean) {
                // Deselection leaves selectedVendor untouched, so switching from A to B ends with
                // B whichever event arrives last.
                if (selected) {
                    selectedVendor = key
                }
                binding.emptyText.isEnabled = !selectionTracker.selection.isEmpty
            }
        })

        // This select fires the observer, so confirming without a tap returns the vendor that was
        // passed in.
        viewModel.vendor?.let { vendor ->
            selectionTracker.select(vendor)
        }

        adapter.selectionTracker = selectionTracker

        // Sets the initial state, because the observer never fires when nothing was preselected.
        binding.emptyText.isEnabled = !selectionTracker.selection.isEmpty
        binding.emptyText.setOnClickListener {
            // With no previous back-stack entry nothing is written, and the dialog still
            // dismisses.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "vendor",
                selectedVendor
            )
            dismiss()
        }
    }
}
