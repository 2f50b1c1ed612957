/*
 * Builds the home screen: it inflates a data-bound layout wired to several view models, then sets
 * up pagers, lists, click handlers and flow collectors. Some view models belong to this fragment
 * and others are shared with the activity. Flows become UI reactions (toasts, list updates,
 * dialogs, navigation) through collector objects passed to onEach. One intent flow is collected
 * for the whole fragment lifetime from onCreate. Every other collector is tied to the view
 * lifecycle and restarted whenever the view is recreated, so onCreateView must assign the binding
 * before onViewCreated reads it.
 */
package com.evvatec.android.jarvis.component.home

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.booster.BoosterViewModel2 as BoosterViewModel
import checkin.CareEventViewModel
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.event.StandardEventCategory
import com.bumptech.glide.Glide
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.DeepLinkViewModel
import com.evvatec.android.jarvis.component.viewLifecycle
import androidx.databinding.DataBindingUtil
import app.databinding.HomeBindingBase as FragmentHomeBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.evvatec.android.jarvis.service.RealtimeProtectionService
import app.home.ui.BannerAdapter
import app.home.ui.BriteVexEventCollector
import homeui.CompletedAction
import app.home.ui.DangerAppsDialogCollector
import app.home.ui.FilteredFlow
import app.home.ui.HomeBannerClickListener
import app.home.ui.PartnerLogoAdapter
import app.home.ui.PartnersScrollCoroutine
import app.home.ui.PartnersScrollListener
import homeui.PartnersTouchListener
import app.home.ui.PendingIntentRouter
import app.home.ui.SetItemsFunction
import app.home.ui.SpacingItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.member.snslogin.MemberViewModel
import app.mypage.SettingsModel
import pager.BannerPageTransformer
import app.protect.AppProtectViewModel
import app.ui.CompositeObserver
import app.ui.navigateTo

class HomeFragment : Fragment() {
    /**
     * homeViewModel and bannerViewModel are scoped to this fragment, the first built through
     * HomeViewModelFactory; the activityViewModels below are instances shared with the hosting
     * activity and its other fragments.
     */
    val homeViewModel by viewModels<HomeViewModel> { HomeViewModelFactory(this) }
    val sharedViewModel by activityViewModels<AppProtectViewModel>()
    val bannerViewModel by viewModels<BoosterViewModel>()
    private val subscriptionViewModel: MemberViewModel by activityViewModels()
    private val boosterViewModel: DeepLinkViewModel by activityViewModels()
    private val realtimeViewModel: SettingsModel by activityViewModels()
    private val cardListViewModel: CareEventViewModel by activityViewModels()

    /**
     * Set in onCreateView and read only after that, in onViewCreated and the collectors it starts.
     */
    var binding: FragmentHomeBinding by viewLifecycle()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's lifecycleScope, not the view's, so routing continues while the
        // view is destroyed, is not duplicated when the view is recreated, and stops when the
        // fragment is destroyed.
        boosterViewModel.intentFlow
            .onEach(PendingIntentRouter(this))
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself;
        // lifecycleOwner lets LiveData used in the bound expressions update the layout.
        binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home, container, false).apply {
            setPresenter(homeViewModel)
            setMainModel(sharedViewModel)
            setBannerModel(bannerViewModel)
            setShortcutModel(subscriptionViewModel)
            setStatusModel(cardListViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens, not only on first display.
        Airbridge.trackEvent(StandardEventCategory.HOME_VIEW)
    }

    /**
     * The suppression covers the touch listener on the partners overlay, which handles touches
     * without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The getter's result is dereferenced directly, so statsLayout must already carry a
        // LayoutTransition; CHANGING also animates children that resize without being added or
        // removed.
        binding.statsLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.viewPager.adapter = BannerAdapter(sharedViewModel, bannerViewModel)
        binding.viewPager.setPageTransformer(BannerPageTransformer.INSTANCE)
        // The pager gets its adapter first, so the indicator links to a pager that already has
        // pages.
        binding.dotsIndicator.setViewPager2(binding.viewPager)

        // The emitted value is ignored: every emission shows the same network error toast.
        sharedViewModel.scanErrorFlow.onEach {
            Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission both logs an event and starts or stops the service, so a repeated true
        // value starts the service again.
        realtimeViewModel.monitoringEnabledState.onEach { enabled ->
            if (enabled) {
                Firebase.analytics.logEvent("realtime_protection_enabled", null)
                RealtimeProtectionService.start(requireContext(), false)
            } else {
                Firebase.analytics.logEvent("realtime_protection_disabled", null)
                RealtimeProtectionService.stop(requireContext())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val adapter = DangerAppAdapter(
            DangerAppAdapter.AdapterType.HOME,
            homeViewModel,
            sharedViewModel,
        )

        binding.recyclerList.adapter = adapter

        // The list receives results from dangerAppsFlow, while the dialog collector below reads
        // the separate state flow through FilteredFlow.
        sharedViewModel.dangerAppsFlow.onEach(SetItemsFunction(adapter))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FilteredFlow(sharedViewModel.hasResultsStateFlow)
            .onEach(DangerAppsDialogCollector(this@HomeFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every click target gets the same listener class, each with a different integer argument.
        binding.integrationBinding.appProtectLayout.setOnClickListener(HomeBannerClickListener(this@HomeFragment, 2))
        binding.integrationBinding.boosterLayout.setOnClickListener(HomeBannerClickListener(this@HomeFragment, 3))

        cardListViewModel.briteVexPopupNeeded.onEach(BriteVexEventCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The ?. calls here and on the partners views skip setup when the current layout variant
        // lacks those views, since view binding makes such fields nullable.
        binding.headerBinding.iconView?.setOnClickListener(HomeBannerClickListener(this@HomeFragment, 1))

        Glide.with(requireContext())
            .load(R.raw.britevex)
            .into(binding.bannerBinding.iconImage)
        // LiveData is observed with the view lifecycle owner, so updates stop once the view is
        // destroyed.
        subscriptionViewModel.authenticated.observe(viewLifecycleOwner, CompositeObserver(this@HomeFragment))
        binding.briteVexBinding.actionButton.setOnClickListener(HomeBannerClickListener(this@HomeFragment, 4))

        // getFont can return null, in which case both texts fall back to the default typeface.
        val fontMicro = ResourcesCompat.getFont(requireContext(), R.font.nanum_square_bold)

        binding.briteVexBinding.titleText.typeface = fontMicro
        binding.briteVexBinding.descriptionText.typeface = fontMicro

        binding.partnersBinding.partnersList?.let {
            val partnerAdapter = PartnerLogoAdapter(homeViewModel)
            it.adapter = partnerAdapter

            it.addItemDecoration(SpacingItemDecoration(this@HomeFragment))
            // The scroll coroutine runs in the view scope, so it is cancelled with the view and
            // started again for the next one.
            viewLifecycleOwner.lifecycleScope.launch(block = PartnersScrollCoroutine(this@HomeFragment, it))

            binding.partnersBinding.touchOverlay?.setOnTouchListener(PartnersTouchListener)
            it.addOnScrollListener(PartnersScrollListener(it, this@HomeFragment, partnerAdapter))
        }

        binding.titleView.setOnClickListener(HomeBannerClickListener(this@HomeFragment, 0))

        // The nav controller is looked up per event, so it is the one current when the event
        // arrives.
        bannerViewModel.events.onEach { action ->
            val navController = findNavController()

            // Used as an expression, this when must cover every Action, so a new case needs a
            // branch here; the branches yield different types, so destination has their common
            // supertype and navigateTo receives it as that.
            val destination = when (action) {
                is BoosterViewModel.Action.Completed -> {
                    CompletedAction(action.freedBytes)
                }
                BoosterViewModel.Action.AccessDenied -> {
                    ActionOnlyNavDirections(R.id.action_homeFragment_to_usageStatsAccessDialog)
                }
                BoosterViewModel.Action.Unsupported -> {
                    // The alert message is passed as a string resource id
                    "com.evvatec.catch://bottom/sheet/alert?message=" + R.string.booster_unavailable_dialog_message
                }
            }

            navController.navigateTo(destination)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
