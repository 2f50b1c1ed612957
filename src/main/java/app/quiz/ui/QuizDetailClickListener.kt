/*
 * Handles clicks on the quiz detail screen, and the type code given at construction picks the
 * action. 0 navigates up, 1 shares through a deep link built by the view model, 2 opens the hint,
 * and any other value runs the answer button. Most paths report the click to Airbridge and to the
 * fragment's analytics before they act, and all state comes from the fragment's view models and
 * nav args.
 */
package app.quiz.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.navigateTo
import app.ui.navigateToDirections
import app.util.DeepLinkBuilder
import co.ab180.airbridge.Airbridge
import com.evvatec.android.jarvis.component.quiz.quiz_detail.QuizDetailFragment
import com.evvatec.android.jarvis.model.quiz.QuizStatus
import kotlinx.coroutines.launch

class QuizDetailClickListener(private val fragment: QuizDetailFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // back nav
                fragment.findNavController().navigateUp()
            }
            1 -> {
                fragment.logAnalyticsEvent("share")
                // Log on Airbridge
                val quizTitle = fragment.viewModel.quizItem.value?.title
                // The title is null when no quiz is loaded, and the event is still sent.
                Airbridge.trackEvent("catch_quiz", quizTitle, "share")
                fragment.viewModel.buildDeepLink()
            }
            2 -> {
                // With no quiz loaded the click does nothing at all, not even logging.
                val quiz = this.fragment.viewModel.quizItem.value ?: return
                Airbridge.trackEvent("catch_quiz", quiz.title, "hint")
                this.fragment.logAnalyticsEvent("btn_point_up_quiz_hint_before_solved")
                fragment.findNavController().navigateToDirections(ActionQuizDetailToQuizHint(quiz.hint), null)
            }
            else -> {
                // A null login state counts as logged out and sends the user to the login deep
                // link.
                if (fragment.sharedViewModel.snsLoggedIn.value == true) {
                    val quiz = this.fragment.viewModel.quizItem.value ?: return
                    Airbridge.trackEvent("catch_quiz", quiz.title, "answer")
                    // The checks run in order, so a quiz that is both solved and finished opens
                    // the hint, not the answer.
                    val action = when {
                        quiz.isSolved -> {
                            this.fragment.logAnalyticsEvent("btn_point_up_quiz_hint_after_solved")
                            ActionQuizDetailToQuizHint(quiz.hint)
                        }
                        quiz.status == QuizStatus.FINISH -> {
                            this.fragment.logAnalyticsEvent("btn_point_up_quiz_show_answer")
                            // A missing answer is passed on as an empty string.
                            ActionQuizDetailToAnswerDisplayDialog(quiz.answer
                                ?: "")
                        }
                        else -> {
                            this.fragment.logAnalyticsEvent("btn_point_up_quiz_commit_answer")
                            // The quiz id comes from the fragment's nav args, not from the loaded
                            // quiz.
                            ActionQuizDetailToAnswerDialog(
                                    this.fragment.args.quizId)
                        }
                    }
                    fragment.findNavController().navigateToDirections(action, null)
                } else {
                    val login = DeepLinkBuilder.buildSnsLoginUri(false)
                    fragment.findNavController().navigateTo(login)
                }
            }
        }

    }
}
