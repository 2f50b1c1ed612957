/*
 * Shows a full-screen dialog where the user answers a quiz, binds its layout to
 * QuizAnswerViewModel, and reacts to the answer events the view model emits. onCreateView must run
 * before anything else, because it creates the binding that contentLayout and rootLayout read
 * lazily. onViewCreated focuses the input and starts collecting eventFlow. A PointsEarned event
 * logs analytics with the quiz id, records a positive navigation result and opens the reward
 * screen. An Incorrect event logs a different event and shows a short toast.
 */
package com.evvatec.android.jarvis.component.quiz.quiz_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.dialog.RewardPointDialog
import com.evvatec.android.jarvis.component.setNavigationResult
import com.evvatec.android.jarvis.component.showKeyboardWithFocus
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.DialogBinding as DialogQuizAnswerBinding
import com.evvatec.android.jarvis.model.parcelable.RewardData

import dialogs.FullScreenDialogFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.quiz.ui.QuizAnswerDialogArgs
import app.quiz.ui.QuizAnswerViewModel

import app.ui.UsageStatsAccessClickListener
import app.ui.navigateToReward

class QuizAnswerDialog : FullScreenDialogFragment() {
    private var binding: DialogQuizAnswerBinding by viewLifecycle()
    val viewModel: QuizAnswerViewModel by viewModels()
    val args: QuizAnswerDialogArgs by navArgs()
    private val contentLayout by lazy { binding.contentLayout }
    private val rootLayout by lazy { binding.rootLayout }

    override val contentView: View get() = contentLayout

    override val topContentView: View get() = rootLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogQuizAnswerBinding.inflate(inflater, container, false)
        binding.dialogState = viewModel
        // Setting the lifecycle owner lets observable data in the view model refresh the bound
        // views while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showKeyboardWithFocus(binding.inputView)
        binding.titleView.setOnClickListener(UsageStatsAccessClickListener(this))

        viewModel.eventFlow.onEach {
            when (it) {
                is QuizAnswerViewModel.AnswerEvent.PointsEarned -> {
                    Firebase.analytics.logEvent("btn_point_up_answer_correct") {
                        param("quizId", args.quizId)
                    }
                    // This is written before navigating away, so the true value under
                    // answer_result is in place when the reward screen opens.
                    setNavigationResult("answer_result", true)
                    // The reward type is always QUIZ, and the amount is whatever points the event
                    // carries.
                    val data = RewardData(RewardPointDialog.RewardType.QUIZ, it.points)
                    findNavController().navigateToReward(data)
                }
                is QuizAnswerViewModel.AnswerEvent.Incorrect -> {
                    Firebase.analytics.logEvent("btn_point_up_answer_wrong") {
                        param("quizId", args.quizId)
                    }
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.quiz_detail_question_answer_dialog_wrong_answer),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
