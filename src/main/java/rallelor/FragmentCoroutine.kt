/*
 * Runs the entry-form authentication in the context of the fragment's view model scope. On failure
 * it shows the error string as a toast. On success it navigates to the confirmation dialog,
 * carrying the request param and the response.
 */
package rallelor

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.navigateToDirections
import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAuthenticationFragment
import kotlinx.coroutines.withContext

suspend fun fragmentCoroutine(
    fragment: NiceinfoAuthenticationFragment
) {
    val viewModel = fragment.viewModel
    val authResult = withContext(viewModel.viewModelScope.coroutineContext) {
        authentication(viewModel)
    }

    // An invalid birth date comes back as a failure result rather than as an exception, so that
    // case also ends in this toast.
    when (authResult) {
        is NiceinfoAuthenticator.RalleLorResult.RalleLorFailure -> {
            Toast.makeText(fragment.requireContext(), fragment.getString(authResult.errorResId), Toast.LENGTH_SHORT).show()
        }
        is NiceinfoAuthenticator.RalleLorResult.RalleLorSuccess -> {
            fragment.findNavController().navigateToDirections(
                ActionAuthenticationFragmentToConfirmDialog(
                    authResult.param, authResult.response
                )
            )
        }
    }
}
