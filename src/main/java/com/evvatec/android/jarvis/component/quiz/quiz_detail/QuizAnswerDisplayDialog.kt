/*
 * Shows the quiz answer from the navigation arguments as the title of a bottom-sheet alert. The
 * sheet has no message and a single confirm button, and it can be cancelled by touching outside.
 */
package com.evvatec.android.jarvis.component.quiz.quiz_detail

import app.quiz.ui.QuizAnswerDisplayDialogArgs
import androidx.navigation.fragment.navArgs

import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.dialog.BottomSheetAlertDialog

class QuizAnswerDisplayDialog : BottomSheetAlertDialog() {
    private val args: QuizAnswerDisplayDialogArgs by navArgs()

    /**
     * Lazy delays reading the arguments until the title is first used, not when the fragment is
     * constructed.
     */
    override val title: String? by lazy { args.answer }

    override val isCanceledOnTouchOutside = true
    override val positiveText: CharSequence by lazy {
        getText(R.string.confirm)
    }
    override val message: CharSequence? = null
}
