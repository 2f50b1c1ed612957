/*
 * Fetches the quiz list through ApiClient and publishes it to the view model's quizList.
 */
package app.quiz

import app.api.ApiClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FetchQuizListJob(
    val viewModel: QuizHomeViewModel
) {
    suspend operator fun invoke() {
        try {
            val result = ApiClient.execute(ApiClient.api.getQuizList())
            // A null data payload returns early and leaves the previous list in place.
            val data = result.data ?: return
            viewModel.quizList.value = data
        } catch (e: Exception) {
            // Failures are recorded and swallowed, so the caller sees a normal return.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
