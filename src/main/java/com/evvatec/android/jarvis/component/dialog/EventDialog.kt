/*
 * Shows a bottom sheet with a banner, an "ignore today" control and a close button, all handled
 * outside this class. The binding is tied to the view lifecycle, so it is valid only between
 * onCreateView and view destruction.
 */
package com.evvatec.android.jarvis.component.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.component.viewLifecycle
import com.evvatec.android.jarvis.databinding.DialogEventBinding
import dialogs.EventDialogClickListener

class EventDialog : BottomSheetDialogFragment() {
    private var binding by viewLifecycle<DialogEventBinding>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each listener gets this fragment and a distinct index, banner 0, ignore-today 1,
            // close 2, so one listener type can tell the controls apart.
            banner.setOnClickListener(EventDialogClickListener(this@EventDialog, 0))
            ignoreToday.setOnClickListener(EventDialogClickListener(this@EventDialog, 1))
            btnClose.setOnClickListener(EventDialogClickListener(this@EventDialog, 2))
        }
    }

}
