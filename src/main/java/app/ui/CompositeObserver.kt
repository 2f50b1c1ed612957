/*
 * One Observer class serves many screens and view models by dispatching on a kind code fixed by
 * its constructor. Each constructor stores the target and its kind. onChanged casts target, and
 * the emitted value where used, back to the types that kind implies, then runs that screen's
 * reaction. Kind numbers do not follow constructor order, and the else branch handles kind 10, so
 * any new kind needs its own branch ahead of else.
 */
package app.ui

import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.component.home.HomeFragment
import com.evvatec.android.jarvis.component.member.SnsLoginDialog
import com.evvatec.android.jarvis.component.my_page.EditProfileFragment
import com.evvatec.android.jarvis.component.my_page.MyPageFragment
import com.evvatec.android.jarvis.component.my_page.point_history.PointHistoryFragment
import com.evvatec.android.jarvis.component.point_up.PointUpFragment
import com.evvatec.android.jarvis.component.shopping.goods_purchase.SoltaNiaFragment
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail
import app.home.ui.HomeBannerClickListener
import app.util.PreferenceStore
import app.quiz.ui.QuizAnswerViewModel
import rallelor.DetailViewModel

class CompositeObserver: Observer<Any?> {

    constructor(target: ViewLifecycleObserver) {
        kind = 0
        this.target = target
    }

    constructor(target: MainActivity) {
        kind = 1
        this.target = target
    }

    constructor(target: HomeFragment) {
        kind = 2
        this.target = target
    }

    constructor(target: SnsLoginDialog) {
        kind = 3
        this.target = target
    }

    constructor(target: EditProfileFragment) {
        kind = 4
        this.target = target
    }

    constructor(target: MyPageFragment) {
        kind = 5
        this.target = target
    }

    constructor(target: PointHistoryFragment) {
        kind = 6
        this.target = target
    }

    constructor(target: PointUpFragment) {
        kind = 8
        this.target = target
    }

    constructor(target: SoltaNiaFragment) {
        kind = 10
        this.target = target
    }

    constructor(target: DetailViewModel) {
        kind = 7
        this.target = target
    }

    constructor(target: QuizAnswerViewModel) {
        kind = 9
        this.target = target
    }

    /**
     * kind must match the constructor that set target, because each branch casts target without
     * checking.
     */
    val kind: Int
    val target: Any

    /**
     * A null or wrongly typed value makes the casts fail, for example a non-Boolean emitted for
     * kinds 2, 3, 5 or 8.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val observer = target as ViewLifecycleObserver
                val owner = value as LifecycleOwner

                // The observer is detached from its previous owner before attaching to the new
                // one, so it is never registered with two lifecycles at once.
                val lifecycleOwner = observer.lifecycleOwner
                if (lifecycleOwner != null) {
                    val lifecycle = lifecycleOwner.lifecycle
                    lifecycle.removeObserver(observer)
                }

                owner.lifecycle.addObserver(observer)
                observer.lifecycleOwner = owner
            }
            1 -> {
                val activity = target as MainActivity

                // The emitted value is ignored; any emission refreshes the protection view model.
                activity.protectionViewModel.refresh()
            }
            2 -> {
                val fragment = target as HomeFragment
                val isAuthenticated = value as Boolean

                val badgeView = fragment.binding.statisticsBinding.titleText
                if (isAuthenticated) {
                    // The integration section is hidden only after it has been shown once. The
                    // first authenticated emission stores the flag and leaves the section visible;
                    // later ones hide it.
                    if (PreferenceStore.getBoolean("nice_info_integration_displayed", false)) {
                        fragment.binding.statisticsBinding.root.visibility = View.GONE
                    } else {
                        PreferenceStore.putBoolean2("nice_info_integration_displayed", true)
                    }
                    // Binding views here are nullable, so each update applies only when the view
                    // exists.
                    badgeView?.apply {
                        isActivated = true
                        setText(R.string.home_niceinfo_integration_badge_on)
                    }
                    fragment.binding.statisticsBinding.subtitleText?.visibility = View.GONE
                } else {
                    fragment.binding.statisticsBinding.root.visibility = View.VISIBLE
                    badgeView?.apply {
                        isActivated = false
                        setText(R.string.home_niceinfo_integration_badge_off)
                    }
                    // When signed out, the section is shown again and the subtitle's click is
                    // routed through HomeBannerClickListener with code 5.
                    fragment.binding.statisticsBinding.subtitleText?.setOnClickListener(HomeBannerClickListener(fragment, 5))
                }
            }
            3 -> {
                val fragment = target as SnsLoginDialog
                val isAuthenticated = value as Boolean

                // This requires the dialog to exist; a null dialog fails the cast.
                val dialog = fragment.dialog as Dialog

                val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(sheet)
                // While authenticated, the sheet can be neither swiped away nor dismissed by
                // tapping outside. When signed out, both are allowed.
                behavior.isHideable = !isAuthenticated

                (fragment.dialog as Dialog).setCanceledOnTouchOutside(!isAuthenticated)
            }
            4 -> {
                val fragment = target as EditProfileFragment

                val phoneField = fragment.listViewModel.value.snsLabelObservable

                // The emitted value is not read. The label comes from the stored verified number,
                // or falls back to the not-authenticated string when none is stored.
                val phoneNumber = PreferenceStore.prefs.getString("verified_phone_number", null)
                    ?: fragment.getString(R.string.edit_profile_not_authenticated)

                // Update the observable field only when the value changed
                if (phoneNumber !== phoneField.get()) {
                    phoneField.set(phoneNumber)
                }
            }
            5 -> {
                val fragment = target as MyPageFragment
                val isLoggedIn = value as Boolean

                // When signed out, the login balloon is anchored below the footer title if that
                // view exists. When signed in, it is dismissed.
                if (!isLoggedIn) {
                    val loginButton = fragment.binding.footerBinding.titleText
                    loginButton?.let { fragment.loginBalloon.showAlignBottom(it) }
                } else {
                    fragment.loginBalloon.dismiss()
                }
            }
            6 -> {
                val fragment = target as PointHistoryFragment

                val viewModel = fragment.pointHistoryViewModel
                // The request counter is reset to 1 and histories are cleared before refetching,
                // so the reload starts from an empty list.
                viewModel.requestCounter.set(1)
                viewModel.histories.value = emptyList()
                viewModel.fetchPointHistory()
            }
            7 -> {
                val viewModel = target as DetailViewModel

                // The value is only a trigger: canConfirm is recomputed from the current validator
                // state.
                viewModel.canConfirm.value = viewModel.validatorState.value.validate()
            }
            8 -> {
                val fragment = target as PointUpFragment
                val sufficientPoint = value as Boolean

                // The container is hidden when the points suffice and shown otherwise.
                fragment.binding.container.visibility = if (sufficientPoint) View.GONE else View.VISIBLE
            }
            9 -> {
                val viewModel = target as QuizAnswerViewModel

                // The value is only a trigger: submitEnabled is recomputed from the current
                // validator chain.
                viewModel.submitEnabled.value = viewModel.validatorChain.value.validate()
            }
            else -> {
                // Kind 10 loads the detail's goodsImg500 image into iconView, showing the
                // empty-goods drawable until it loads.
                val fragment = target as SoltaNiaFragment
                val detail = value as GiftyShowGoodsDetail

                com.bumptech.glide.Glide.with(fragment.requireContext()).load(detail.goodsImg500)
                    .placeholder(R.drawable.ic_empty_goods)
                    .into(fragment.binding.iconView)
            }
        }
    }
}
