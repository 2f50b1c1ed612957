package app.member.snslogin

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that hands the Google sign-in screen's result to the view model (launched by ActivityResultHandler). */
class GoogleLoginCoroutine(
    private val viewModel: SnsLoginViewModel,
    private val result: Intent?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        result?.let(viewModel::onReceiveGoogleLoginInfo)
        return Unit
    }
}
