/*
 * Shows the fake-app scan result as four tabbed lists with a summary message above them. A
 * ViewPager2 adapter creates one FakeAppListFragment per tab index, and TabLayoutMediator labels
 * each tab through getTabTitle, so the adapter count and the title cases must stay in step. The
 * summary text follows dangerAppsFlow from the activity-scoped AppProtectViewModel. Every time the
 * screen resumes, it leaves if no scan has been recorded.
 */
package com.evvatec.android.jarvis.component.app_protect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.TabsBinding as FragmentFakeAppResultBinding
import app.member.snslogin.MemberViewModel
import app.protect.AppProtectViewModel
import app.protect.FakeAppResultListFragment as FakeAppListFragment
import protect.LongClickBlocker
import app.ui.UsageStatsAccessClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FakeAppResultFragment : Fragment() {

    private var binding: FragmentFakeAppResultBinding by viewLifecycle()

    private val appProtectViewModel: AppProtectViewModel by activityViewModels()
    private val resultViewModel: MemberViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFakeAppResultBinding.inflate(
            inflater,
            container,
            false
        ).also {
                it.viewModel = resultViewModel
            }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so the result screen
        // is popped inclusively whenever hasScanned is false.
        if (!appProtectViewModel.hasScanned.get()) {
            findNavController().popBackStack(R.id.fakeAppResultFragment, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerBinding.iconView.setOnClickListener(UsageStatsAccessClickListener(this))

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Must match the cases in getTabTitle; a fifth page would make the mediator call
                // it with 4 and throw.
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                return FakeAppListFragment.newInstance(position)
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(getTabTitle(position))
        }
            .attach()
        (binding.tabLayout[0] as ViewGroup).forEach {
            it.setOnLongClickListener(LongClickBlocker.instance)
        }

        (binding.contentBinding.messageView as TextView?)?.let { messageView ->
            appProtectViewModel.dangerAppsFlow.onEach { results ->
                if (results.isEmpty()) {
                    messageView.setText(R.string.fake_app_result_secure_message)
                } else {
                    // For example, three flagged results put 3 into the insecure message.
                    messageView.text = getString(R.string.fake_app_result_insecure_message, results.size)
                }
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    @StringRes
    fun getTabTitle(position: Int): Int {
        return when (position) {
            0 -> R.string.fake_app_result_tab_all
            1 -> R.string.fake_app_result_tab_invalid
            2 -> R.string.fake_app_result_tab_allowed
            3 -> R.string.fake_app_result_tab_valid
            else -> throw IllegalArgumentException()
        }
    }
}
