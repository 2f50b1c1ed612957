/*
 * Shows one tab of fake-app results, with each tab's filter taken from the Bundle that newInstance
 * builds. The activity-scoped AppProtectViewModel provides the result flow. The factory combines
 * that flow with the filter from the arguments to make this fragment's own
 * FakeAppResultListViewModel. Its filtered list is collected for the life of the view. Each
 * emission switches the empty view on or off and is then submitted to the adapter. Creating the
 * fragment any way other than newInstance leaves no arguments, and requireArguments then throws.
 */
package app.protect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.app_protect.FakeAppResultFragment
import com.evvatec.android.jarvis.component.app_protect.FakeAppResultListViewModel
import com.evvatec.android.jarvis.component.viewLifecycle as autoCleared
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.databinding.FragmentFakeAppResultListBinding

class FakeAppResultListFragment : Fragment() {
    private var binding: FragmentFakeAppResultListBinding by autoCleared()
    /**
     * Activity-scoped, so every tab and every row handler shares one instance and one result flow.
     */
    val viewModel: AppProtectViewModel by activityViewModels()
    /**
     * Fragment-scoped and created lazily on first access, which happens in onViewCreated, after
     * the arguments are already set.
     */
    private val activityViewModel: FakeAppResultListViewModel by viewModels { FakeAppResultListViewModelFactory(this) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFakeAppResultListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FakeAppResultListAdapter(viewModel)
        binding.fakeAppResultList.adapter = adapter
        binding.emptyMessage.text =
            getString(R.string.fake_app_result_list_empty, requireArguments().getString("title"))
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and never touches a cleared binding. Because onEach is sequential, a new list waits
        // while an empty-list delay runs.
        activityViewModel.filteredResults
            .onEach { list ->
                val contentLayout = binding.emptyView
                val listView = binding.fakeAppResultList
                if (list.isNotEmpty()) {
                    contentLayout.visibility = View.GONE
                } else {
                    // Wait for the list animation before showing the empty view
                    delay(listView.itemAnimator?.addDuration ?: 0L)
                    contentLayout.visibility = View.VISIBLE
                }
                // In the empty case the list is submitted only after the delay.
                adapter.submitList(list)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /** The list of one result tab: its title and filter follow the tab's position. */
        fun newInstance(position: Int) = FakeAppResultListFragment().apply {
            // The position indexes FakeAppFilter.values(), so a position outside that range
            // throws. The tab title is resolved to a String once, here.
            arguments = bundleOf(
                "filter" to FakeAppResultListViewModel.FakeAppFilter.values()[position],
                "title" to com.evvatec.android.jarvis.MainApplication.getApplicationContext()
                    .getString(FakeAppResultFragment().getTabTitle(position)),
            )
        }
    }
}
