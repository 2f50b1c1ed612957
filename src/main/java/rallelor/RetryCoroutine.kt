/*
 * Repeats the authentication with the stored authParam on RalleLorHub's scope. On failure it shows
 * the error text as a toast, and on success it stores the new response. It then restarts the
 * countdown.
 */
package rallelor

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.evvatec.android.jarvis.MainApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun retry(viewModel: DetailViewModel) {
    viewModel.loading.set(true)

    val context = MainApplication.getApplicationContext()
    val param = viewModel.authParam!!
    val authResult = withContext(NiceinfoAuthenticator.scope.coroutineContext) {
        NiceinfoAuthenticator.authentication(param = param)
    }

    when (authResult) {
        is NiceinfoAuthenticator.RalleLorResult.RalleLorFailure -> {
            Toast.makeText(context, context.getString(authResult.errorResId), Toast.LENGTH_SHORT).show()
        }
        is NiceinfoAuthenticator.RalleLorResult.RalleLorSuccess -> {
            viewModel.authResponse = authResult.response
        }
    }

    // Launched, not awaited, so retry returns and clears loading while the countdown runs; this
    // also happens after a failure.
    viewModel.viewModelScope.launch {
        startTimer(viewModel)
    }
    viewModel.loading.set(false)
}
