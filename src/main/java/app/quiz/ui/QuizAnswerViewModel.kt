/*
 * Holds the answer dialog's state: the typed text, a loading flag, and a submit-enabled flag that
 * starts false and is fed by a CompositeObserver on the text. It also builds a validator over the
 * text and a one-shot event stream that commitAnswer emits into.
 */
package app.quiz.ui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.CompositeObserver
import app.util.ValidationRule
import app.util.ValidatorChain
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class QuizAnswerViewModel : ViewModel() {

    sealed class AnswerEvent {
        object Incorrect : AnswerEvent()
        class PointsEarned(val points: Int) : AnswerEvent()
    }

    // Observable
    val loading = ObservableBoolean(false)
    val submitEnabled = MediatorLiveData<Boolean>()

    // LiveData
    val answerText = MutableLiveData<String>()

    // Validator
    val answerValidator: ValidationRule = ValidationRule(answerText).apply {
        // The predicate matches null or blank answers.
        addRule("") { it.isNullOrBlank() }
    }
    val validatorChain: Lazy<ValidatorChain> = lazy { ValidatorChain(listOf(answerValidator)) }

    // Events
    val events = MutableSharedFlow<AnswerEvent>()
    /**
     * This is a read-only view of events. That flow has no replay or buffer, so an emit waits for
     * the collectors, and an event sent while nothing collects is lost.
     */
    val eventFlow: SharedFlow<AnswerEvent> = events.asSharedFlow()

    init {
        submitEnabled.apply {
            value = false
            addSource(answerText, CompositeObserver(this@QuizAnswerViewModel))
        }
    }
}
