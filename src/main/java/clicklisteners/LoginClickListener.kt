package clicklisteners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.navigateHome
import app.ui.navigateTo
import app.util.DeepLinkBuilder
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.login.LoginFragment
import com.evvatec.android.jarvis.component.login.LoginViewModel
import com.evvatec.android.jarvis.component.login.LoginViewModel.LoginResult
import com.evvatec.android.jarvis.component.terms.TermsFragment
import kotlinx.coroutines.launch

/**
 * The consent screen's clicks: 0 agrees to all (or to none), 1-3 show the terms of use, of service and the privacy
 * policy, 4 sends the consent (terms, then the marketing choice) and goes on to the tutorial or the home tab.
 */
class LoginClickListener(private val fragment: LoginFragment, private val kind: Int) : View.OnClickListener {
    private val viewModel get() = ViewModelProvider(fragment)[LoginViewModel::class.java]

    override fun onClick(view: View) {
        when (kind) {
            0 -> viewModel.agreeAll.set(!viewModel.agreeAll.get())
            1 -> showTerms(TermsFragment.Type.TERMS_USE)
            2 -> showTerms(TermsFragment.Type.TERMS_UTILIZE)
            3 -> showTerms(TermsFragment.Type.TERMS_PRIVACY)
            else -> fragment.viewLifecycleOwner.lifecycleScope.launch { onResult(agree(viewModel)) }
        }
    }

    private fun showTerms(type: TermsFragment.Type) {
        fragment.findNavController().navigateTo(DeepLinkBuilder.buildTermsUri(type))
    }

    private fun onResult(result: LoginResult) {
        when (result) {
            is LoginResult.Error -> Toast.makeText(fragment.requireContext(), result.messageResId, Toast.LENGTH_SHORT).show()
            is LoginResult.Success -> with(fragment.findNavController()) {
                when (result.destination) {
                    LoginResult.Destination.TUTORIAL -> navigate(R.id.tutorialFragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build())
                    LoginResult.Destination.HOME -> navigateHome()
                }
                // tells when and to what the member agreed about marketing messages
                navigateTo(DeepLinkBuilder.buildMarketingAlarmUri(result.time, result.isReceiveAlarm))
            }
        }
    }
}
