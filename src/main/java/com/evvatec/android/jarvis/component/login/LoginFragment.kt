/*
 * Shows the login and terms screen. onCreateView inflates a data binding tied to LoginViewModel
 * and the view lifecycle. onViewCreated then attaches the click listeners, telling the views apart
 * by the integer index given to LoginClickListener or TermsClickListener.
 */
package com.evvatec.android.jarvis.component.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import clicklisteners.LoginClickListener
import clicklisteners.TermsClickListener
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.LoginStateBinding

class LoginFragment : Fragment() {
    private var binding by viewLifecycle<LoginStateBinding>()
    private val viewModel by viewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LoginStateBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData used in the layout update while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // Must be assigned before the property is read on the next line.
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indices 0 to 4 are how LoginClickListener tells the clicked views apart, so they must
        // stay matched to the same views.
        binding.contentLayout.setOnClickListener(LoginClickListener(this, 0))
        binding.hintText.setOnClickListener(LoginClickListener(this, 1))
        binding.noteText.setOnClickListener(LoginClickListener(this, 2))
        binding.agreeButton.setOnClickListener(LoginClickListener(this, 3))
        // Terms indices follow the array order: terms of use 0, utilize 1, privacy 2, marketing 3.
        // Reordering the array changes which index each view sends.
        arrayOf(
            binding.btnTermsUse,
            binding.btnTermsUtilize,
            binding.btnTermsPrivacy,
            binding.agreeMarketing
        ).forEachIndexed { index, view ->
            view.setOnClickListener(TermsClickListener(this, index))
        }
        binding.titleText.setOnClickListener(LoginClickListener(this, 4))
    }
}
