/*
 * Shows a bottom sheet of terms to agree to. Each of its three agree buttons gets an
 * AgreeTermsDialogClickListener that receives this dialog and an index: 0 for the collection terms
 * button, 1 for the third-party terms button and 2 for the main agree button. The binding is set
 * in onCreateView and read in onViewCreated, so it is only used while the view exists.
 */
package com.evvatec.android.jarvis.component.niceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.AgreeTermsBaseBinding as DialogNiceinfoAgreeTermsBinding
import rallelor.AgreeTermsDialogClickListener

class NiceinfoAgreeTermsDialog : BottomSheetDialogFragment() {

    /**
     * Delegated to viewLifecycle, so it must not be read before onCreateView assigns it.
     */
    private var binding: DialogNiceinfoAgreeTermsBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogNiceinfoAgreeTermsBinding.inflate(inflater, container, false).let {
            binding = it
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            termsCollect.agreeButton.setOnClickListener(AgreeTermsDialogClickListener(this@NiceinfoAgreeTermsDialog, 0))
            termsThirdParty.agreeButton.setOnClickListener(AgreeTermsDialogClickListener(this@NiceinfoAgreeTermsDialog, 1))
            agreeButton.setOnClickListener(AgreeTermsDialogClickListener(this@NiceinfoAgreeTermsDialog, 2))
        }
    }


}
