/*
 * Bottom sheet that announces points earned for a reward type given in the navigation arguments.
 * It formats the point count as a whole number and inserts it, with the type's label, into an HTML
 * description. The binding is tied to the view lifecycle: it is set in onCreateView and read in
 * onViewCreated. On dismissal, only an SNS_LOGIN reward with needToAuthentication set continues to
 * the authentication flow, passing needToShowRecommend. The other types just close.
 */
package com.evvatec.android.jarvis.component.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.navigateToAuth
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import com.evvatec.android.jarvis.databinding.DialogRewardPointBinding
import java.text.NumberFormat

class RewardPointDialog : BottomSheetDialogFragment() {

    @Keep
    enum class RewardType {
        SNS_LOGIN, AUTHENTICATION, QUIZ
    }

    private var binding: DialogRewardPointBinding by viewLifecycle()
    private val viewModel: RewardPointDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRewardPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        when (viewModel.rewardType) {
            RewardType.SNS_LOGIN -> {
                // Returning early skips navigation, so needToShowRecommend matters only when
                // authentication is still needed.
                if (!viewModel.needToAuthentication) return
                findNavController().navigateToAuth(viewModel.needToShowRecommend)
            }
            RewardType.AUTHENTICATION, RewardType.QUIZ -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The locale default formatter groups digits, so 1500 shows as 1,500 in an English locale.
        // Zero fraction digits means no decimal part is shown.
        NumberFormat.getInstance().apply {
            maximumFractionDigits = 0
        }.also { instance ->
            val resId = when (viewModel.rewardType) {
                RewardType.SNS_LOGIN -> R.string.point_reward_sns_login
                RewardType.AUTHENTICATION -> R.string.point_reward_authentication
                RewardType.QUIZ -> R.string.point_reward_quiz
            }

            // The filled string is parsed as legacy-mode HTML so markup in the resource can style
            // the label and number.
            getString(R.string.point_reward_description, getString(resId), instance.format(viewModel.rewardPoint))
                .let { binding.desc.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        }
    }
}
