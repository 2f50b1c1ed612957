/*
 * Repeats the authentication request for the dialog's view model by calling retry within the
 * context of that view model's scope.
 */
package rallelor

import androidx.lifecycle.viewModelScope
import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAuthenticationConfirmDialog
import kotlinx.coroutines.withContext

suspend fun viewDialogCoroutine(
    dialog: NiceinfoAuthenticationConfirmDialog
) {
    val viewModel = dialog.viewModel
    withContext(viewModel.viewModelScope.coroutineContext) {
        retry(viewModel)
    }
}
