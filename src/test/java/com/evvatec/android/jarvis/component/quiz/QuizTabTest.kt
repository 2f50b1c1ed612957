package com.evvatec.android.jarvis.component.quiz

import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quiz.QuizAdapter
import com.evvatec.android.jarvis.component.Screens.signIn
import app.point.PointManager
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.openTab
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.EvvatecServer
import stubs.server.QuizHandlers

/** The quiz tab as MainActivity joins it: list → detail → answer dialog, against the server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuizTabTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun openQuizTab(device: String): MainActivity {
        signIn(device)
        return openTab(R.id.nav_quiz)
    }

    /** Opens quiz [quizId]'s detail from the tab's list and its answer dialog; returns the detail's question text. */
    private fun MainActivity.openAnswerDialog(quizId: Long): Spanned {
        val detail = openDetail(quizId)
        assertEquals(R.id.quizDetailFragment, nav.currentDestination!!.id)
        val question = detail.findViewById<TextView>(R.id.quiz_content).text as Spanned
        detail.findViewById<TextView>(R.id.btn_answer).performClick()
        settle(500)
        assertEquals(R.id.quizAnswerDialog, nav.currentDestination!!.id)
        return question
    }

    /** Types [answer] (null: leaves the field untouched) and taps submit. */
    private fun MainActivity.submit(answer: String?) {
        val dialog = shown.requireView()
        if (answer != null) dialog.findViewById<TextView>(R.id.input_quiz_answer)!!.text = answer
        dialog.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        settle()
    }

    @Test
    fun rightAnswerFromTheQuizTabAddsTheRewardAndMarksTheQuizSolved() {
        QuizHandlers.add(QuizHandlers.Quiz(40, "Dots", "A {4} app<br/>copies a {2} one", "fake", 300, 1000, "ACTIVE"))
        val activity = openQuizTab("quiz-right")
        val question = activity.openAnswerDialog(40)

        // each {n} marker of the question shows n dot images
        val dots = question.getSpans(0, question.length, ImageSpan::class.java)
        assertEquals(6, dots.size)
        assertTrue(dots.all { it.drawable.bounds.width() > 0 })
        assertTrue(question.startsWith("A ") && question.contains("copies a"))

        activity.submit(" Fake ")
        assertEquals(R.id.rewardPointDialog, activity.nav.currentDestination!!.id)
        assertEquals(300, server.checkIn("quiz-right").point())
        assertEquals(300, PointManager.point.value)

        // back on the detail, the quiz reads as solved
        activity.nav.popBackStack()
        settle()
        assertEquals(activity.getString(R.string.quiz_detail_quiz_solved),
            activity.shown.requireView().findViewById<TextView>(R.id.btn_answer).text.toString())
    }

    @Test
    fun wrongOrEmptyAnswerEarnsNothing() {
        val activity = openQuizTab("quiz-wrong")
        activity.openAnswerDialog(1)

        for (answer in listOf(null, "unreal")) {
            ShadowToast.reset()
            activity.submit(answer)
            assertEquals(activity.getString(R.string.quiz_detail_question_answer_dialog_wrong_answer), ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.quizAnswerDialog, activity.nav.currentDestination!!.id)
        }
        assertEquals(0, server.checkIn("quiz-wrong").point())
    }

    /** Opens quiz [quizId]'s detail from the tab's list. */
    private fun MainActivity.openDetail(quizId: Long): View {
        nav.popBackStack(R.id.quizHomeFragment, false)
        settle(500)
        val list = shown.requireView().findViewById<RecyclerView>(R.id.quiz_list)
        val position = (list.adapter as QuizAdapter).currentList.indexOfFirst { it.quizId == quizId }
        list.scrollToPosition(position)
        settle(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
        return shown.requireView()
    }

    @Test
    fun detailSharesALinkOpensTheHintAndShowsAFinishedQuizsAnswer() {
        val activity = openQuizTab("quiz-detail")

        activity.openDetail(1).findViewById<View>(R.id.btn_share).performClick()
        settle(500)
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("QUIZ_DETAIL||1"))

        activity.openDetail(1).findViewById<View>(R.id.btn_hint).performClick()
        settle(500)
        assertEquals(R.id.quizHintFragment, activity.nav.currentDestination!!.id)
        assertEquals("https://www.quizapp.example/hint/1",
            shadowOf(activity.shown.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // a finished quiz's button shows its answer
        activity.openDetail(2).findViewById<View>(R.id.btn_answer).performClick()
        settle(500)
        assertEquals(R.id.quizAnswerDisplayDialog, activity.nav.currentDestination!!.id)
        assertEquals("store", activity.shown.requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
