/*
 * Routes every clickable item on the my-page screen through one listener, with the type code
 * chosen at construction selecting the branch. Most branches navigate via the fragment's
 * navigation controller, either by action id or by deep link. Several branches check
 * PreferenceStore for a stored user id and send signed-out users to the SNS login link instead.
 * The catch-care branch logs different analytics events depending on the join state. The fallback
 * branch builds an email chooser for the support address.
 */
package app.mypage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.singleton.DefaultSingleton
import app.ui.createBuilder
import app.ui.navigateTo
import app.ui.navigateToId
import app.util.DeepLinkBuilder
import app.util.PreferenceStore
import co.ab180.airbridge.Airbridge
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.my_page.MyPageFragment
import com.skydoves.balloon.Balloon

/**
 * One instance per item; type values outside 0 to 9 reach the support-email branch.
 */
class MyPageClickListener(private val fragment: MyPageFragment, private val type: Int) :
    View.OnClickListener {
    companion object {
        const val TYPE_OSS_LICENSES = 0
        const val TYPE_EULA = 1
        const val TYPE_LOGIN_BANNER = 2
        const val TYPE_POINT_HISTORY = 3
        const val TYPE_EDIT_PROFILE = 4
        const val TYPE_NICE_INFO_RECOMMENDATION = 5
        const val TYPE_NICE_INFO_INTEGRATION = 6
        const val TYPE_REALTIME_PROTECTION = 7
        const val TYPE_DISPLAY_MODE_SETTING = 8
        const val TYPE_CATCH_CARE = 9
    }

    override fun onClick(view: View?) {
        when (type) {
            TYPE_OSS_LICENSES -> {
                OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.my_page_oss_licenses))
                // Every exception from starting the licenses screen is recorded in Crashlytics
                // instead of being thrown, so the click simply does nothing visible.
                try {
                    fragment.startActivity(Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            TYPE_EULA -> {
                fragment.findNavController().navigateToId(R.id.action_myPageFragment_to_fragmentCatchTerms)
            }
            TYPE_LOGIN_BANNER -> {
                // A signed-in user tapping the banner gets no reaction at all.
                if (!PreferenceStore.hasUserId()) {
                    fragment.findNavController().navigateTo(DeepLinkBuilder.buildSnsLoginUri())
                }
            }
            TYPE_POINT_HISTORY -> {
                // Signed-out users are sent to the SNS login link instead of the point history
                // screen.
                if (PreferenceStore.hasUserId()) {
                    fragment.findNavController().navigateToId(R.id.action_myPageFragment_to_pointHistoryFragment)
                } else {
                    fragment.findNavController().navigateTo(DeepLinkBuilder.buildSnsLoginUri())
                }
            }
            TYPE_EDIT_PROFILE -> {
                fragment.findNavController().navigateToId(R.id.action_myPageFragment_to_editProfileFragment)
            }
            TYPE_NICE_INFO_RECOMMENDATION -> {
                // The tooltip is tied to the fragment's view lifecycle owner, and the anchor view
                // is force-unwrapped, so this branch needs a non-null clicked view.
                val balloon = createBuilder(fragment.requireContext(), fragment.viewLifecycleOwner)
                    .setText(fragment.getString(R.string.my_page_niceinfo_integration_tooltip))
                    .apply { dismissWhenShowAgain = true }
                    .build()
                balloon.showAlignBottom(view!!)
            }
            TYPE_NICE_INFO_INTEGRATION -> {
                // Only an explicit false proceeds; a null flag or an already integrated account
                // skips the branch entirely, including the analytics event.
                if (fragment.accountViewModel.authenticated.value == false) {
                    AnalyticsTracker.get(DefaultSingleton).logEvent("enter_niceinfo_integration_from_my_page", null)
                    if (PreferenceStore.hasUserId()) {
                        fragment.findNavController()
                            .navigateTo("com.evvatec.catch://auth/recommend", DeepLinkBuilder.navOptionsBottom)
                    } else {
                        fragment.findNavController().navigateTo(DeepLinkBuilder.buildSnsLoginUri())
                    }
                }
            }
            TYPE_REALTIME_PROTECTION -> {
                fragment.findNavController().navigateToId(R.id.action_myPageFragment_to_realtimeProtectionSettingFragment)
            }
            TYPE_DISPLAY_MODE_SETTING -> {
                fragment.findNavController().navigateToId(R.id.action_myPageFragment_to_displayModeSettingFragment)
            }
            TYPE_CATCH_CARE -> {
                // The join state picks both the destination and the event names: joined users go
                // to the history link, others go to the join link.
                if (PreferenceStore.isBriteVexJoined()) {
                    AnalyticsTracker.get(DefaultSingleton).logEvent("btn_catch_care_history_mypage", null)
                    Airbridge.trackEvent(
                        category = "my_info_britevex",
                        action = "history",
                    )
                    fragment.findNavController().navigateTo("com.evvatec.catch://event/catch/care/history", DeepLinkBuilder.navOptionsBottom)
                } else {
                    AnalyticsTracker.get(DefaultSingleton).logEvent("btn_catch_care_mypage", null)
                    Airbridge.trackEvent(
                        category = "my_info_britevex",
                        action = "join",
                    )
                    fragment.findNavController().navigateTo("com.evvatec.catch://event/catch/care", DeepLinkBuilder.navOptionsBottom)
                }
            }
            else -> {
                // CS 클릭
                val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
                // The mailto selector narrows the resolvable apps to email clients; the address is
                // URI-encoded so any reserved characters survive parsing.
                emailSelectorIntent.data = Uri.parse("mailto:" + Uri.encode(fragment.getString(R.string.my_page_cs_email)))
                // The SEND intent carries the recipient as an array in EXTRA_EMAIL, which is the
                // format that extra takes.
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf<String>(fragment.getString(R.string.my_page_cs_email)),
                )
                // With a selector set, Android resolves the target apps through the mailto SENDTO
                // intent but delivers the SEND intent that carries the extras.
                emailIntent.selector = emailSelectorIntent
                // Only ActivityNotFoundException is caught here, so any other exception from
                // startActivity propagates out of onClick.
                try {
                    fragment.startActivity(
                        Intent.createChooser(
                            emailIntent,
                            fragment.getString(R.string.my_page_choose_email_client),
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    // 이메일 어플리케이션이 없다
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.my_page_no_email_client),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }
}
