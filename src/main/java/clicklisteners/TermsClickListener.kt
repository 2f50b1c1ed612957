package clicklisteners

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evvatec.android.jarvis.component.login.LoginFragment
import com.evvatec.android.jarvis.component.login.LoginViewModel

/** The consent screen's rows: 0 terms of use, 1 terms of service, 2 privacy policy, 3 marketing; each click flips its consent. */
class TermsClickListener(private val fragment: LoginFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = ViewModelProvider(fragment)[LoginViewModel::class.java]
        val consent = when (index) {
            0 -> viewModel.agreeTermsUse
            1 -> viewModel.agreeTermsUtilize
            2 -> viewModel.agreePrivacy
            else -> viewModel.agreeMarketing
        }
        consent.set(!consent.get())
    }
}
