/*
 * Shows a member's point history for a chosen month. The layout is bound to a fragment-scoped
 * PointHistoryViewModel and the activity-shared MemberViewModel, a fetch of expiring points is
 * started, and the selected month defaults to today. Once the view exists, historiesFlow and
 * expiresFlow feed two RecyclerView adapters for as long as the view lives, and every
 * selectedMonth change goes to OnChangeMonthListener. A YearMonth result under the key "yearMonth"
 * replaces the selected month and so drives the same observer.
 */
package com.evvatec.android.jarvis.component.my_page.point_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.DeepLinkViewModel
import com.evvatec.android.jarvis.component.observeResult
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.PointHistoryBinding as FragmentPointHistoryBinding
import com.evvatec.android.jarvis.model.parcelable.YearMonth
import app.ui.CompositeObserver as OnChangeMonthListener
import kotlinx.coroutines.flow.launchIn as collectIn
import app.ui.toBulletSpannable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.member.snslogin.MemberViewModel
import app.pointhistory.ui.ExpirePointAdapter
import app.pointhistory.ui.fetchPointExpires
import app.pointhistory.ui.PointHistoryAdapter
import app.pointhistory.ui.PointHistoryClickListener
import app.pointhistory.ui.PointHistoryViewModel
import java.util.Calendar

class PointHistoryFragment : Fragment() {
    private var binding: FragmentPointHistoryBinding by viewLifecycle()
    val pointHistoryViewModel by viewModels<PointHistoryViewModel>()
    private val memberViewModel by activityViewModels<MemberViewModel>()
    val deepLinkViewModel by activityViewModels<DeepLinkViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutBinding = FragmentPointHistoryBinding
            .inflate(inflater, container, false)
        layoutBinding.expiresViewModel = pointHistoryViewModel
        layoutBinding.historyViewModel = memberViewModel
        // Lets LiveData used in the layout's binding expressions update in step with the view's
        // lifecycle.
        layoutBinding.lifecycleOwner = viewLifecycleOwner
        binding = layoutBinding

        // Registered before the default month below is set; whenever a YearMonth result arrives it
        // overwrites selectedMonth.
        observeResult<YearMonth>("yearMonth") {
            pointHistoryViewModel.selectedMonth.value = it
        }

        pointHistoryViewModel.keyword.set(pointHistoryViewModel.numberFormat.format(1234L))
        // Launched in the view model's scope, so the fetch outlives this view and is started again
        // each time the view is created.
        pointHistoryViewModel.viewModelScope.launch { fetchPointExpires(pointHistoryViewModel) }

        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; in March this stores
        // YearMonth(year, 3).
        if (pointHistoryViewModel.selectedMonth.value == null) {
            pointHistoryViewModel.selectedMonth.value = YearMonth(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.iconView.setOnClickListener(PointHistoryClickListener(this, 0))
        binding.notificationText.setText(
            getString(R.string.point_history_notification).toBulletSpannable(true),
            TextView.BufferType.SPANNABLE
        )
        binding.filterButton.setOnClickListener(PointHistoryClickListener(this, 1))

        val pointHistoryAdapter = PointHistoryAdapter()
        binding.historyRecyclerView.adapter = pointHistoryAdapter
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // each emission replaces the adapter's items.
        pointHistoryViewModel.historiesFlow
            .onEach(pointHistoryAdapter::setItems)
            .collectIn(viewLifecycleOwner.lifecycleScope)

        val expirePointAdapter = ExpirePointAdapter()
        binding.expirePointRecyclerView.adapter = expirePointAdapter
        pointHistoryViewModel.expiresFlow
            .onEach {
                // The expiry section is hidden when the list is null or empty.
                binding.expirePointLayout.visibility = if(it.isNullOrEmpty()) View.GONE else View.VISIBLE
                // EMPTY_POINT always comes first, so two expiring entries become three rows.
                expirePointAdapter.submitList(listOf(ExpirePointAdapter.EMPTY_POINT) + it)
            }
            .collectIn(viewLifecycleOwner.lifecycleScope)

        binding.moreIcon.setOnClickListener(PointHistoryClickListener(this, 2))
        binding.pointLabel.setOnClickListener(PointHistoryClickListener(this, 3))
        // LiveData delivers its current value once the view starts, so the month set in
        // onCreateView reaches the listener without a further change.
        pointHistoryViewModel.selectedMonth.observe(viewLifecycleOwner, OnChangeMonthListener(this))
    }
}
