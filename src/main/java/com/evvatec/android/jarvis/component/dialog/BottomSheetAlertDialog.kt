/*
 * Shows a bottom sheet confirmation dialog whose texts come from open properties, so subclasses
 * change wording by overriding getters and change behaviour by overriding onConfirm and
 * onNegative. onCreateDialog sets how the sheet opens and whether outside taps cancel it.
 * onCreateView inflates the binding, and onViewCreated then reads each text property once, hiding
 * any view whose text is null.
 */
package com.evvatec.android.jarvis.component.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import com.evvatec.android.jarvis.databinding.DialogBottomSheetAlertBinding
import dialogs.BottomSheetArgs

open class BottomSheetAlertDialog : BottomSheetDialogFragment() {
    /**
     * The message is read from the navigation arguments only on first access, so reading it before
     * the fragment has its arguments fails, and subclasses that override message never touch these
     * arguments.
     */
    private val messageLazy = lazy {
        val args by navArgs<BottomSheetArgs>()
        getText(args.messageRes)
    }
    open val message: CharSequence? get(): CharSequence? = messageLazy.value
    open val title: CharSequence? get(): CharSequence? = null
    open val negativeText: CharSequence? get(): CharSequence? = null
    open val positiveText: CharSequence? get(): CharSequence? = positiveTextLazy.value
    /**
     * The getter above reads this only when the view is built, after all initializers have run, so
     * declaring it below the getter is harmless.
     */
    private val positiveTextLazy = lazy { getText(R.string.confirm) }
    open val isCanceledOnTouchOutside: Boolean get(): Boolean = false

    protected var binding by viewLifecycle<DialogBottomSheetAlertBinding>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Forces the sheet fully open on show instead of stopping at its collapsed peek
            // height.
            it.setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            it.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnCancel.setOnClickListener {
                dismiss()
            }
            // Cancel is shown only when outside taps cannot dismiss the sheet: the default false
            // gives VISIBLE.
            btnCancel.visibility = if (isCanceledOnTouchOutside) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The qualifier is needed because inside with(binding) a bare title means the
            // binding's view. A null title hides that view.
            this@BottomSheetAlertDialog.title?.run {
                title.text = this
            } ?: run {
                title.visibility = View.GONE
            }
            this@BottomSheetAlertDialog.message?.run {
                message.text = this
            } ?: run {
                message.visibility = View.GONE
            }
            // With the default null, the negative button is hidden and never gets a listener.
            negativeText?.run {
                btnNegative.text = this
                btnNegative.setOnClickListener {
                    onNegative()
                }
            } ?: run {
                btnNegative.visibility = View.GONE
            }
            // The positive button is always visible and always calls onConfirm.
            btnPositive.text = positiveText
            btnPositive.setOnClickListener {
                onConfirm()
            }
        }
    }

    /**
     * Default just closes the sheet; subclasses override this and onConfirm to act before closing.
     */
    open fun onNegative() {
        dismiss()
    }

    open fun onConfirm() {
        dismiss()
    }

}
