/*
 * Lets the user enter an authentication code and confirm it, while a DetailViewModel holds the
 * request state. onCreate copies the navigation arguments into the view model, and onCreateView
 * binds the layout to that view model. onViewCreated starts the timer, focuses the code field and
 * listens to NiceinfoAuthenticator.authCodes, so a code arriving there is typed in and confirmed.
 * confirmAuthCode shows a toast on failure; on success it passes the mobile number to the
 * activity-wide MemberViewModel and navigates to the reward screen.
 */
package com.evvatec.android.jarvis.component.niceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.dialog.RewardPointDialog
import com.evvatec.android.jarvis.component.showKeyboardWithFocus
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.InputFormBinding as DialogNiceinfoAuthConfirmBinding
import com.evvatec.android.jarvis.model.parcelable.RewardData
import dialogs.FullScreenDialogFragment
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.member.snslogin.MemberViewModel
import rallelor.AuthConfirmDialogClickListener
import rallelor.AuthenticationConfirmDialogArgs
import rallelor.DetailViewModel
import rallelor.NiceinfoAuthenticator
import rallelor.confirmRequest
import rallelor.startTimer
import kotlinx.coroutines.flow.launchIn
import app.ui.navigateToReward

class NiceinfoAuthenticationConfirmDialog : FullScreenDialogFragment() {

    private var binding: DialogNiceinfoAuthConfirmBinding by viewLifecycle()

    val viewModel: DetailViewModel by viewModels()
    private val rewardViewModel: MemberViewModel by activityViewModels()
    private val args: AuthenticationConfirmDialogArgs by navArgs()

    /**
     * Lazy because binding is only set in onCreateView, so the first read must come after that.
     */
    override val topContentView: ConstraintLayout by lazy { binding.actionLayout!! }

    override val contentView: ConstraintLayout by lazy { binding.footerLayout!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with (viewModel) {
            // Set here, before onCreateView hands the view model to the layout, so bound views see
            // these values from the start.
            authParam = args.authInfo
            authResponse = args.authResponse
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogNiceinfoAuthConfirmBinding.inflate(inflater, container, false).let {
            it.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner

            binding = it
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (viewModel) {
            // Launched in the view model's scope, so the timer is tied to the view model rather
            // than to the view.
            viewModelScope.launch { startTimer(this@with) }
        }
        showKeyboardWithFocus(binding.inputField!!)
        // A received auth code is filled in and confirmed right away
        NiceinfoAuthenticator.authCodes.onEach {
            // Null values are ignored, so only a non-null code fills the field and starts a
            // confirmation.
            if (it != null) {
                binding.inputField!!.setText(it)
                confirmAuthCode()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.subtitleText!!.setOnClickListener(AuthConfirmDialogClickListener(this, 0))
        binding.titleText!!.setOnClickListener(AuthConfirmDialogClickListener(this, 1))
    }

    /**
     * The block is suspended while the view lifecycle is below STARTED and is cancelled along with
     * the view lifecycle scope.
     */
    fun confirmAuthCode() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        with (viewModel) {
            // requestConfirm runs under the view model scope's context, so its job is a child of
            // the view model's job, not of the view's.
            when (val result = withContext(viewModelScope.coroutineContext) { confirmRequest(this@with) }) {
                is NiceinfoAuthenticator.RalleLorConfirmResult.RalleLorConfirmFailure -> {
                    Toast.makeText(requireContext(), getString(result.errorResId), Toast.LENGTH_SHORT).show()
                }
                is NiceinfoAuthenticator.RalleLorConfirmResult.RalleLorConfirmSuccess -> {
                    with (rewardViewModel) {
                        onVerified(result.confirmResponse.mobileNo)
                    }
                    val data = RewardData(RewardPointDialog.RewardType.AUTHENTICATION, result.confirmResponse.point)
                    // A result with 0 points still navigates to the reward screen with a
                    // RewardData carrying 0, after first showing the completion toast.
                    if (result.confirmResponse.point == 0) {
                        Toast.makeText(requireContext(), getString(R.string.niceinfo_authentication_complete), Toast.LENGTH_SHORT).show()
                    }
                    findNavController().navigateToReward(data)
                }
            }
        }
    }


}
