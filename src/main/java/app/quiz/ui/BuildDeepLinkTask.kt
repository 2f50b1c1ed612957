/*
 * Turns the current quiz into a short dynamic link inside the view model's coroutine scope, then
 * emits an event that either opens the link or dismisses the screen.
 */
package app.quiz.ui

import android.net.Uri
import app.quiz.ui.QuizDetailViewModel.QuizDetailEvent
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.component.DeepLinkViewModel.DeepLinkType
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

fun QuizDetailViewModel.buildDeepLink() {
    viewModelScope.launch {
        try {
            // loading stays true for the whole request, and the finally block clears it after
            // success, after a missing link and after a failure.
            loading.set(true)
            // await suspends until the Firebase task finishes and rethrows any failure from it,
            // which the catch below turns into Dismiss.
            val result = FirebaseDynamicLinks.getInstance().shortLinkAsync {
                longLink = Uri.parse("https://dn.quizapp.example?link=https://www.quizapp.example?param=${DeepLinkType.QUIZ_DETAIL.name}||${quizItem.value?.quizId}&st=SAFE UP! CATCH&si=${quizItem.value?.bannerImg}&apn=${MainApplication.getApplicationContext().packageName}")
            }.await()
            val deepLink = result.shortLink
            // A finished task with no short link is handled like a failure: Dismiss is emitted and
            // no OpenUri follows.
            if (deepLink == null) {
                events.emit(QuizDetailEvent.Dismiss)
                return@launch
            }
            events.emit(QuizDetailEvent.OpenUri(deepLink))
        }catch (e: Exception){
            Timber.e(e)
            events.emit(QuizDetailEvent.Dismiss)
        }finally {
            loading.set(false)
        }
    }
}
