/*
 * Builds the my-page screen by inflating a data-binding layout and giving it three view models:
 * one scoped to this fragment and two shared with the host activity, so the layout reads
 * list-item, member and care-event state directly. onCreateView also prepares a tooltip balloon
 * whose text carries the sign-up reward point count. onViewCreated then observes the SNS login
 * state, sets up the footer ticker and wires every clickable row to a MyPageClickListener told
 * apart by an integer index. It also loads the marketing alarm setting into preferences and the
 * switch, and turns each emitted marketing alarm state into navigation to a deep link.
 */
package com.evvatec.android.jarvis.component.my_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.member.snslogin.MemberViewModel
import app.mypage.ListItemViewModel
import mypage.MarketingCheckedListener
import app.mypage.MyPageClickListener
import app.ui.createBuilder
import app.ui.CompositeObserver
import app.ui.navigateTo
import app.util.DeepLinkBuilder
import app.util.PreferenceStore
import checkin.CareEventViewModel
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.BaseHomeBinding as FragmentMyPageBinding
import com.evvatec.android.jarvis.model.check_in.CatchPointType
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import java.text.NumberFormat

class MyPageFragment : Fragment() {

    /**
     * Assigned in onCreateView before any other use; every later read in this class happens in
     * onCreateView or onViewCreated.
     */
    var binding: FragmentMyPageBinding by viewLifecycle()

    /**
     * viewModels() scopes this one to the fragment, while the two activityViewModels() below are
     * shared with the host activity and its other fragments.
     */
    val viewModel: ListItemViewModel by viewModels()
    val accountViewModel: MemberViewModel by activityViewModels()
    private val rewardViewModel: CareEventViewModel by activityViewModels()
    lateinit var loginBalloon: Balloon

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyPageBinding.inflate(inflater, container, false)
        binding.apply {
            niceinfoViewModel = viewModel
            infoViewModel = accountViewModel
            briteVexViewModel = rewardViewModel
            // Lets the bound LiveData expressions follow the view lifecycle rather than the
            // fragment's, so they stop updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // <회원가입 유도 말풍선 설정>
        val formatter = NumberFormat.getInstance()
        // Drops fractional digits when formatting, so a point value of 1500.4 would show as
        // "1,500" in an English locale.
        formatter.maximumFractionDigits = 0
        val loginRewardPoint =
            formatter.format(rewardViewModel.getPointByType(CatchPointType.SIGN_UP))

        // Built from the application context with the view lifecycle owner, and the formatted
        // point count fills the placeholder in the tooltip string.
        val balloonBuilder = createBuilder(MainApplication.applicationContext,viewLifecycleOwner)
            .apply {
                text = getString(R.string.my_page_before_login_tooltip, loginRewardPoint)
                dismissWhenLifecycleOnPause = true
            }
        loginBalloon = balloonBuilder.build()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so CompositeObserver stops receiving login changes when the
        // view is destroyed.
        accountViewModel.snsLoggedIn.observe(viewLifecycleOwner, CompositeObserver(this))

        binding.footerBinding.balanceTicker?.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.nanum_square_bold)

            // Starts the ticker at zero; nothing in this class updates it afterwards.
            binding.footerBinding.balanceTicker?.text = "0"

        // The integer given to each MyPageClickListener identifies which control was tapped;
        // indices 0 to 10 are each used exactly once in this method.
        binding.footerBinding.contentLayout?.setOnClickListener(MyPageClickListener(this, 2))
        binding.footerBinding.actionLayout?.setOnClickListener(MyPageClickListener(this, 3))
        binding.footerBinding.balanceLayout?.setOnClickListener(MyPageClickListener(this, 4))

        viewLifecycleOwner.lifecycleScope.launch {

            // The fetched value is stored under the preference key first, the view model is then
            // told its marketing setting changed, and only then is the switch set. The listener is
            // attached last, so setting isChecked here does not fire MarketingCheckedListener.
            val fetchedMarketingState = viewModel.fetchMarketingAlarmStatus()
            PreferenceStore
                .putBoolean2("property_receive_marketing_alarm", fetchedMarketingState)

            viewModel.marketingSettings.notifyChange()

            binding.listBinding.toggleSwitch.isChecked = fetchedMarketingState
            binding.listBinding.toggleSwitch.setOnCheckedChangeListener(
                MarketingCheckedListener(
                    this@MyPageFragment
                )
            )
        }

        // Each emission navigates to a deep link built from its formatted time and receive flag;
        // collection runs in the view lifecycle scope and ends when the view is destroyed.
        viewModel.marketingAlarmState
            .onEach { resp ->
            findNavController().navigateTo(
                DeepLinkBuilder.buildMarketingAlarmUri(resp.formattedTime, resp.isReceiveAlarm)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // arrowImage and arrowLayout are nullable in the binding, so the safe calls skip wiring
        // when the inflated layout lacks them.
        binding.listBinding.includedItem.icon?.setOnClickListener(
            MyPageClickListener(this, 5)
        )
        binding.listBinding.includedItem.container?.setOnClickListener(
            MyPageClickListener(this, 6)
        )

        binding.listBinding.footerLayout.setOnClickListener(MyPageClickListener(this, 7))
        binding.listBinding.contentLayout.setOnClickListener(MyPageClickListener(this, 8))
        binding.listBinding.includedBar.container?.setOnClickListener(MyPageClickListener(this, 9))
        binding.listBinding.headerLayout.setOnClickListener(MyPageClickListener(this, 10))

        binding.cardBinding.ossLicensesLayout.setOnClickListener(MyPageClickListener(this, 0))
        binding.cardBinding.termsLayout.setOnClickListener(MyPageClickListener(this, 1))
    }
}
