package com.evvatec.android.jarvis.component.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.LoginScreenBinding
import app.member.snslogin.MemberViewModel
import app.member.snslogin.SnsLoginViewModel
import app.member.snslogin.SnsLoginViewModel.LoginEvent
import app.ui.ActivityResultHandler
import app.ui.CompositeObserver
import app.ui.navigateToReward
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.dialog.RewardPointDialog
import com.evvatec.android.jarvis.model.parcelable.RewardData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import naver.NaverLoginClient

/**
 * The SNS sign-in sheet (com.evvatec.catch://sns/login): Kakao, Naver and Google buttons; a finished sign-in
 * is sent to the server, the member kept, and a first sign-in's reward shown.
 */
class SnsLoginDialog : BottomSheetDialogFragment() {
    val viewModel: SnsLoginViewModel by viewModels()
    private val memberViewModel: MemberViewModel by activityViewModels()
    private lateinit var googleSignInClient: GoogleSignInClient
    private val googleLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleSignInClient = GoogleSignIn.getClient(
            requireContext(),
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").requestEmail().build()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LoginScreenBinding>(inflater, R.layout.dialog_sns_login, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.contentLayout.setOnClickListener {
            NaverLoginClient.getInstance().startOauthLoginActivity(requireActivity(), viewModel.naverLoginHandler)
        }
        binding.rootLayout.setOnClickListener { googleLoginLauncher.launch(googleSignInClient.signInIntent) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loginProgress.observe(viewLifecycleOwner, CompositeObserver(this))
        viewLifecycleOwner.lifecycleScope.launch {
            merge(viewModel.loginEvents, viewModel.pendingEvents).collect { event ->
                when (event) {
                    is LoginEvent.Success -> onLoggedIn(event.info)
                    is LoginEvent.Error -> Toast.makeText(requireContext(), event.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private suspend fun onLoggedIn(info: SnsLoginInfo) {
        val response = viewModel.onSnsLoginSuccess(info)
        if (response == null) {
            Toast.makeText(requireContext(), R.string.sns_login_failed, Toast.LENGTH_SHORT).show()
            return
        }
        memberViewModel.onSnsLoggedIn(info.snsType, response)
        val args = arguments ?: Bundle.EMPTY
        findNavController().navigateToReward(
            RewardData(RewardPointDialog.RewardType.SNS_LOGIN, response.point),
            args.getBoolean("needToAuthentication", true) && !response.isSelfAuth,
            args.getBoolean("needToShowRecommend", true)
        )
    }
}
