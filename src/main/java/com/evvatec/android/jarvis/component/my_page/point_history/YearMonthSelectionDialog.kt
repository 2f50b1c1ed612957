/*
 * Presents months as a vertical list in a bottom sheet and lets the user pick exactly one through
 * a SelectionTracker keyed by YearMonth. The month passed in the navigation arguments is selected
 * and scrolled into view when the view is built. The title button is enabled only while a
 * selection exists. A chosen month is recorded in selectedYearMonth, and a tap on the title is handled
 * by UsageStatsAccessClickListener.
 */
package com.evvatec.android.jarvis.component.my_page.point_history

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.TitleRecyclerBinding as DialogYearMonthSelectBinding
import com.evvatec.android.jarvis.model.parcelable.YearMonth
import com.evvatec.android.jarvis.model.parcelable.YearMonthKeyProvider
import app.ui.UsageStatsAccessClickListener
import dialogs.BottomSheetShowListener
import logging.Logger
import app.monthpicker.YearMonthAdapter
import app.monthpicker.YearMonthKeyProvider as YearMonthDetailsLookup
import app.pointhistory.ui.YearMonthSelectionDialogArgs

class YearMonthSelectionDialog : BottomSheetDialogFragment() {
    private var binding: DialogYearMonthSelectBinding by viewLifecycle()
    private val args by navArgs<YearMonthSelectionDialogArgs>()
    /**
     * lateinit because the selection predicate reads it, and the predicate is only consulted after
     * build() has assigned it.
     */
    private lateinit var selectionTracker: SelectionTracker<YearMonth>
    @JvmField var selectedYearMonth: YearMonth? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener.COLLAPSED_DIALOG)
            // Touches outside the sheet do not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogYearMonthSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = YearMonthAdapter(requireContext())
        val llm = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = llm
        binding.recyclerView.adapter = adapter

        selectionTracker = SelectionTracker.Builder<YearMonth>(
            "yearMonthSelection",
            binding.recyclerView,
            YearMonthKeyProvider(adapter),
            YearMonthDetailsLookup(binding.recyclerView, 0),
            StorageStrategy.createParcelableStorage(YearMonth::class.java),
        ).withSelectionPredicate(object: SelectionTracker.SelectionPredicate<YearMonth>() {
            override fun canSetStateForKey(key: YearMonth, nextState: Boolean): Boolean {
                // Selecting is always allowed, but a selected key cannot be turned off: tapping
                // the selected March gives nextState false and contains true, so this returns
                // false and March stays selected.
                return nextState || !selectionTracker.selection.contains(key)
            }

            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                return true
            }

            // With single selection, picking another month replaces the current one instead of
            // adding to it.
            override fun canSelectMultiple(): Boolean = false
        }).build()

        // Assigned only after build, since the tracker is itself built from this adapter through
        // YearMonthKeyProvider.
        adapter.selectionTracker = selectionTracker

        selectionTracker.addObserver(object: SelectionTracker.SelectionObserver<YearMonth>() {
            override fun onItemStateChanged(key: YearMonth, selected: Boolean) {
                // Deselections, such as the one made when another month replaces the current one,
                // leave selectedMonth at the last chosen key.
                if (selected) {
                    selectedYearMonth = key
                }
                binding.btnConfirm.isEnabled = !selectionTracker.selection.isEmpty
            }
        })

        args.selectedYearMonth.let {
            if (it != null) {
                Logger.debug("first selected year month! ${it.year} - ${it.month} - ${adapter.positionOf(it)}")
                selectionTracker.select(it)
                // The offset is in pixels from the list's top edge.
                llm.scrollToPositionWithOffset(adapter.positionOf(it), 120)
            }
        }

        // Set here as well because the observer only runs on changes; with no argument month the
        // title starts disabled.
        binding.btnConfirm.isEnabled = !selectionTracker.selection.isEmpty
        binding.btnConfirm.setOnClickListener(UsageStatsAccessClickListener(this))
    }
}
