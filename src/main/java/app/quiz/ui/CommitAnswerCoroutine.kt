/*
 * Submits the typed answer for a quiz and raises the loading flag for the length of the request.
 * It emits PointsEarned or Incorrect, and any failure is sent to Crashlytics and counted as
 * incorrect.
 */
package app.quiz.ui

import app.api.ApiClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.model.quiz.QuizAnswerParam

internal suspend fun QuizAnswerViewModel.commitAnswer(quizId: Long) {
    try {
        loading.set(true)

        // A null answer throws here and lands in the catch, which emits Incorrect.
        val answer = this.answerText.value!!
        val param = QuizAnswerParam(quizId, answer)
        val baseResp = ApiClient.execute(ApiClient.api.answerQuiz(param))
        val data = baseResp.data
        if (data != null && data.isCorrectAnswer) {
            this.events.emit(QuizAnswerViewModel.AnswerEvent.PointsEarned(data.point))
        } else {
            this.events.emit(QuizAnswerViewModel.AnswerEvent.Incorrect)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        this.events.emit(QuizAnswerViewModel.AnswerEvent.Incorrect)
    } finally {
        loading.set(false)
    }
}
