/*
 * Handles clicks on home banner elements, with the action fixed by the position given at
 * construction. Positions 0 and 1 log analytics events and then navigate to the fake-app result
 * screen or to a catch-care deep link. Positions 2 and 3 switch the home view pager page, scroll
 * to the top and start a scan or a banner action with the SHORTCUT type. Position 4 shows a
 * tooltip balloon under the clicked view. Any other value logs an event and opens either the auth
 * entry or an SNS login link.
 */
package app.home.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import co.ab180.airbridge.Airbridge
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.util.DeepLinkBuilder
import app.util.PreferenceStore
import app.ui.createBuilder as createBalloonBuilder
import app.ui.navigateTo
import app.ui.navigateToId
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.home.HomeFragment
import com.evvatec.android.jarvis.component.home.HomeViewModel

class HomeBannerClickListener(val fragment: HomeFragment, position: Int) : View.OnClickListener {
    /**
     * The position is read once, so a listener always repeats the same action; it has to be
     * recreated if the banner order changes.
     */
    val action = position

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                Firebase.analytics.logEvent("btn_app_scan_result", null)
                Airbridge.trackEvent("app_scan_result")
                fragment.findNavController().navigateToId(R.id.action_homeFragment_to_fakeAppResultFragment)
            }
            1 -> {
                Firebase.analytics.logEvent("banner_catch_care", null)
                Airbridge.trackEvent("home_banner", "event", "catch_care")
                fragment.findNavController().navigateTo("com.evvatec.catch://event/catch/care", DeepLinkBuilder.navOptionsBottom)
            }
            2 -> {
                // Page 0 is selected and the scroll view returned to the top before startScan
                // runs.
                fragment.binding.viewPager.setCurrentItem(0)
                fragment.binding.scrollView.smoothScrollTo(0, 0)
                fragment.sharedViewModel.startScan(HomeViewModel.HomeBannerType.SHORTCUT)
            }
            3 -> {
                // Page 1 is selected and the view scrolled to the top before the banner view model
                // gets the SHORTCUT action.
                fragment.binding.viewPager.setCurrentItem(1)
                fragment.binding.scrollView.smoothScrollTo(0, 0)
                fragment.bannerViewModel.onAction(HomeViewModel.HomeBannerType.SHORTCUT)
            }
            4 -> {
                // The balloon takes its lifecycle from the fragment's view lifecycle owner and is
                // aligned below the clicked view.
                createBalloonBuilder(fragment.requireContext(), fragment.viewLifecycleOwner)
                    .setWidthRatio(1f)
                    .setText(fragment.getString(R.string.home_statistics_info_tooltip))
                    .build()
                    .showAlignBottom(view)
            }
            else -> {
                Firebase.analytics.logEvent("enter_niceinfo_integration_from_home", null)
                // Users with a stored user id go straight to the auth entry, while all others go
                // first to the SNS login link built by DeepLinkBuilder.
                if (PreferenceStore.hasUserId()) {
                    fragment.findNavController().navigateTo("com.evvatec.catch://auth/entry")
                } else {
                    fragment.findNavController().navigateTo(DeepLinkBuilder.buildSnsLoginUri(true, false))
                }
            }
        }
    }
}
