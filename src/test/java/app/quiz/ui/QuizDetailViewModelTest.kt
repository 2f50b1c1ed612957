package app.quiz.ui

import app.member.snslogin.MemberViewModel
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.quiz.QuizItem
import com.evvatec.android.jarvis.model.quiz.QuizStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class QuizDetailViewModelTest {
    /** The answer button's text and whether the hint button hides, for [item] with the member signed in or not. */
    private fun state(signedIn: Boolean, item: QuizItem): Pair<String?, Boolean?> {
        if (signedIn) PreferenceStore.putString2("user_id", "member-1") else PreferenceStore.remove2("user_id")
        val viewModel = QuizDetailViewModel(MemberViewModel())
        viewModel.buttonText.observeForever { }
        viewModel.hintHidden.observeForever { }
        viewModel.quizItem.value = item
        ShadowLooper.idleMainLooper()
        return viewModel.buttonText.value to viewModel.hintHidden.value
    }

    @Test
    fun answerButtonFollowsTheQuizAndTheSignIn() {
        val active = QuizItem(quizId = 1, status = QuizStatus.ACTIVE)
        assertEquals("Answer" to false, state(true, active))
        assertEquals("Sign in to answer" to true, state(false, active))
        assertEquals("Finished: see the answer" to true, state(true, active.copy(status = QuizStatus.FINISH)))
    }
}
