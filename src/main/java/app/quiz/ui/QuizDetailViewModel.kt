/*
 * Loads a quiz and derives the detail screen's hint visibility and button label from the quiz and
 * the member's SNS login state. Each derived MediatorLiveData listens to both quizItem and
 * memberViewModel.snsLoggedIn through QuizItemObserver instances. updateHintHidden and
 * updateButtonText recompute them from the current values. getQuizDetail only fetches, and the
 * caller must put the result into quizItem.
 */
package app.quiz.ui

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.member.snslogin.MemberViewModel
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.quiz.QuizItem
import com.evvatec.android.jarvis.model.quiz.QuizStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class QuizDetailViewModel(val memberViewModel: MemberViewModel) : ViewModel() {
    sealed class QuizDetailEvent {
        class OpenUri(val uri: Uri) : QuizDetailEvent()
        object Dismiss : QuizDetailEvent()
    }

    // Observables
    val loading = ObservableBoolean(false)
    /**
     * It starts with a default QuizItem rather than null, so observers get a value before any
     * load.
     */
    val quizItem = MutableLiveData<QuizItem>(QuizItem())
    val hintHidden = MediatorLiveData<Boolean>()
    val buttonText = MediatorLiveData<String>()

    // Events
    val events = MutableSharedFlow<QuizDetailEvent>()
    val eventFlow: SharedFlow<QuizDetailEvent> = events.asSharedFlow()

    init {
        // When quizItem or the login state is changed..
        hintHidden.apply {
            addSource(quizItem, QuizItemObserver(this@QuizDetailViewModel, 0))
            addSource(memberViewModel.snsLoggedIn, QuizItemObserver(this@QuizDetailViewModel, 1))
        }
        buttonText.apply {
            addSource(quizItem, QuizItemObserver(this@QuizDetailViewModel, 2))
            addSource(memberViewModel.snsLoggedIn, QuizItemObserver(this@QuizDetailViewModel, 3))
        }
    }


    suspend fun getQuizDetail(quizId: Long): QuizItem? {
        val baseResp = ApiClient.execute(ApiClient.api.getQuiz(quizId))
        // This is null when the response carries no data.
        return baseResp.data
    }

    /**
     * It assigns value directly, so it must run on the main thread, as updateButtonText must too.
     */
    fun updateHintHidden() {
        // Only an explicit false hides the hint. With isEnabled true and the login state still
        // null, the result is false and the hint stays shown.
        hintHidden.value = quizItem.value?.isEnabled == false
                || memberViewModel.snsLoggedIn.value == false
    }

    fun updateButtonText() {
        // The first match wins. A finished quiz shows the finished label even to a logged-out
        // user, and the solved label appears only when the login state is not false.
        buttonText.value = when {
            quizItem.value?.status == QuizStatus.FINISH -> {
                MainApplication.getApplicationContext().getString(R.string.quiz_detail_quiz_finished)
            }
            memberViewModel.snsLoggedIn.value == false -> {
                MainApplication.getApplicationContext().getString(R.string.quiz_detail_answer_after_login)
            }
            quizItem.value?.isSolved == true -> {
                MainApplication.getApplicationContext().getString(R.string.quiz_detail_quiz_solved)
            }
            else -> {
                MainApplication.getApplicationContext().getString(R.string.quiz_detail_question_answer)
            }
        }
    }
}
