/*
 * Orders quiz items by the declaration order of their status, earliest first.
 */
package app.quiz

import com.evvatec.android.jarvis.model.quiz.QuizItem
import java.util.Comparator

class StatusComparator<T>: Comparator<QuizItem> {
    override fun compare(first: QuizItem, second: QuizItem): Int {
        return compareValues(first.status.ordinal, second.status.ordinal)
    }
}
