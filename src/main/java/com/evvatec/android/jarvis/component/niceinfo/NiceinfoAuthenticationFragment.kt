/*
 * Collects identity-verification input step by step: a name, then an ID/birthday and gender group,
 * a mobile vendor and a phone number. Each part is revealed with a short fade-and-slide once
 * earlier input reaches its required length or an IME action fires. Observers on
 * RalleLorViewModel's LiveData decide when to advance, and focusStep maps each step to the views
 * it reveals and focuses. The vendor chosen in the selection dialog comes back through the
 * "vendor" result; the next button opens the ID step and the send button starts the SMS retriever
 * and the request (AuthenticationFragmentClickListener 1 and 3).
 */
package com.evvatec.android.jarvis.component.niceinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.observeResult
import com.evvatec.android.jarvis.component.showKeyboardWithFocus
import com.evvatec.android.jarvis.component.toPx
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.FormInputBinding as FragmentNiceinfoAuthenticationBinding
import com.evvatec.android.jarvis.model.parcelable.MobileVendor
import rallelor.ActionAuthenticationFragmentToVendorSelectDialog
import rallelor.AuthenticationFragmentClickListener
import rallelor.AuthenticationLiveDataObserver
import rallelor.RalleLorViewModel
import app.ui.navigateToDirections

class NiceinfoAuthenticationFragment : Fragment() {
    var binding by viewLifecycle<FragmentNiceinfoAuthenticationBinding>()
    val viewModel by viewModels<RalleLorViewModel>()
    private val inputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }


    /**
     * Fades the view out while sliding it down 60 (converted with toPx) over 150 ms. Only at the
     * end does it hide the view and run the callback, so a follow-up animation starts after this
     * one. setListener replaces any listener set earlier on the same view's animator.
     */
    fun hideView(view: View, callback: (() -> Unit)? ) {
        view.animate()
            .alpha(0f)
            .translationY(60.toPx())
            .setDuration(150L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    view.isVisible = false
                    callback?.invoke()
                }
            })
    }

    fun showView(view: View, callback: (() -> Unit)? ) {
        // The view is made visible before animating so the fade-in is seen, and translationY 0
        // undoes the offset left by hideView.
        view.isVisible = true
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(150L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    callback?.invoke()
                }
            })
    }

    /** The next button is usable only while the name step is open and a name is typed (AuthenticationLiveDataObserver 0). */
    fun enableButton(view: View, callback: (() -> Unit)?) {
        view.isEnabled = true
        callback?.invoke()
    }

    fun disableButton(view: View, callback: (() -> Unit)?) {
        view.isEnabled = false
        callback?.invoke()
    }

    fun focusStep(step: InputStep) {
        when (step) {
            InputStep.BIRTHDAY -> {
                // btnPositive appears only after btnNext has finished hiding, while the ID group
                // shows in parallel and takes focus when its own animation ends.
                viewModel.authInProgress.set(true)
                hideView(binding.btnNext) {
                    showView(binding.btnPositive, null)
                }
                showView(binding.inputIdContainer.container) {
                    binding.inputIdContainer.birthdayInput.requestFocus()
                }
            }
            InputStep.GENDER -> {
                binding.inputIdContainer.genderInput.requestFocus()
            }
            InputStep.VENDOR -> {
                showView(binding.inputVendorContainer.container) {
                    // Focus moves from the last ID field to the vendor selector before the dialog
                    // opens, and the current vendorInput value is passed in for preselection.
                    binding.inputIdContainer.genderInput.clearFocus()
                    binding.inputVendorContainer.vendorSelect.requestFocus()
                    findNavController().navigateToDirections(
                        ActionAuthenticationFragmentToVendorSelectDialog(
                            viewModel.vendorInput.value
                        )
                    )
                }
            }
            InputStep.PHONE -> {
                showView(binding.phone) {
                    showKeyboardWithFocus(binding.inputPhone)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentNiceinfoAuthenticationBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        this.binding = binding

        // Uses the same key that the vendor dialog writes on confirm: a returned vendor is stored
        // and the flow jumps to the phone step. Registered after this.binding is set, because
        // focusStep reads it.
        observeResult<MobileVendor>("vendor") {
            viewModel.vendorInput.value = it
            focusStep(InputStep.PHONE)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleHeader.iconView.setOnClickListener {
            findNavController().popBackStack()
            requireActivity().overridePendingTransition(
                R.anim.empty_anim,
                R.anim.slide_from_bottom_300
            )
        }

        showKeyboardWithFocus(binding.inputName)

        viewModel.nameInput.observe(viewLifecycleOwner) {
            // Returns early below two characters, so the next button appears at the second
            // character; nothing here hides it again if the name shrinks.
            if (it.length <= 1) {
                return@observe
            }

            showView(binding.btnNext, null)
        }

        binding.btnNext.setOnClickListener(AuthenticationFragmentClickListener(this, 1))

        viewModel.idInput.observe(viewLifecycleOwner) {
            // Any ID change clears the phone. A six-digit birth date moves on to the gender digit, and
            // that digit to the carrier (AuthenticationLiveDataObserver 1 and 2).
            viewModel.phoneInput.value = null
        }
        viewModel.idInput.observe(viewLifecycleOwner, AuthenticationLiveDataObserver(this, 1))
        viewModel.codeInput.observe(viewLifecycleOwner, AuthenticationLiveDataObserver(this, 2))
        // Returning true consumes the GO action, while other actions fall through to default
        // handling.
        binding.inputName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                focusStep(InputStep.BIRTHDAY)
                true
            } else {
                false
            }
        }
        binding.inputIdContainer.genderInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // DONE on the last gender field runs vendorSelect's click listener below, not the
                // dialog-opening VENDOR step.
                binding.inputVendorContainer.vendorSelect.performClick()
                true
            } else {
                false
            }
        }
        binding.inputVendorContainer.vendorSelect.setOnClickListener {
            // btnPositive is only faded, not hidden, so it keeps its layout space.
            binding.btnPositive.animate().alpha(0f)
            showView(binding.phone) {
                showKeyboardWithFocus(binding.inputPhone)
            }
        }

        binding.btnPositive.setOnClickListener(AuthenticationFragmentClickListener(this, 3))
    }

    enum class InputStep {
        BIRTHDAY,
        GENDER,
        VENDOR,
        PHONE
    }
}
