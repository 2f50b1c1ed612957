/*
 * Wraps a quiz-list flow so that each list reaches the collector with READY items removed and the
 * rest ordered by status.
 */
package app.quiz

import com.evvatec.android.jarvis.model.quiz.QuizItem
import com.evvatec.android.jarvis.model.quiz.QuizStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredQuizFlow(
    val upstream: Flow<List<QuizItem>>
): Flow<List<QuizItem>> {
    override suspend fun collect(downstream: FlowCollector<List<QuizItem>>) {
        val filteringCollector = FilteringCollector(downstream)
        upstream.collect(filteringCollector)
    }

    class FilteringCollector(
        val downstream: FlowCollector<List<QuizItem>>
    ): FlowCollector<List<QuizItem>> {
        override suspend fun emit(value: List<QuizItem>) {
            val filteredValue = value.filter { it.status != QuizStatus.READY }
            // sortedWith is stable, so items that share a status keep their upstream order, and a
            // list left empty by the filter is still emitted downstream.
            val sortedValue = filteredValue.sortedWith(StatusComparator<QuizItem>())
            downstream.emit(sortedValue)
        }
    }
}
