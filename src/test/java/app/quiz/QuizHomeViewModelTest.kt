package app.quiz

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.model.quiz.QuizItem
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.QuizHandlers

@RunWith(RobolectricTestRunner::class)
class QuizHomeViewModelTest {
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun listHidesReadyQuizzesAndOrdersByStatus() {
        QuizHandlers.add(QuizHandlers.Quiz(10, "Ended", "{2}", "a", 10, 0, "FINISH"))
        QuizHandlers.add(QuizHandlers.Quiz(11, "Open", "{2}", "b", 10, 100, "ACTIVE"))
        checkIn("quiz-list")
        val viewModel = QuizHomeViewModel()
        runBlocking { viewModel.fetchQuizList() }

        var shown = listOf<QuizItem>()
        viewModel.quizFlow.onEach { shown = it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()

        // other tests may add quizzes: these five come back without the READY one, active ones first
        assertEquals(listOf(1L, 11L, 2L, 10L), shown.map { it.quizId }.filter { it in setOf(1L, 2L, 3L, 10L, 11L) })
        assertEquals(shown.map { it.status }.sorted(), shown.map { it.status })
    }
}
