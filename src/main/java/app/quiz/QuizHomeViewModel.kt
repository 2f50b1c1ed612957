/*
 * Holds the quiz screen state. Raw lists go into quizList, are filtered and sorted by
 * FilteredQuizFlow, and are exposed as quizFlow. Navigation requests travel as one-off events
 * through eventFlow.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatec.android.jarvis.model.quiz.QuizItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class QuizHomeViewModel : ViewModel() {

    /**
     * The flow has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<UiEvent>()
    val eventFlow: SharedFlow<UiEvent> = events.asSharedFlow()

    val quizList = MutableStateFlow(listOf<QuizItem>())
    /**
     * WhileSubscribed collects upstream only while quizFlow has subscribers, and the flow holds an
     * empty list until the first filtered list arrives.
     */
    val quizFlow: StateFlow<List<QuizItem>> = FilteredQuizFlow(quizList).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        listOf()
    )

    suspend fun fetchQuizList() = FetchQuizListJob(this)()

    fun routingToDetail(quizItem: QuizItem): Job = viewModelScope.launch {
        events.emit(UiEvent.NavigateToDetail(quizItem))
    }

    sealed class UiEvent {
        class NavigateToDetail(val quizItem: QuizItem): UiEvent()
    }
}
