/*
 * Builds the confirmation request from the stored response's two sequence ids and the typed code,
 * then sends it on RalleLorHub's scope and returns the result.
 */
package rallelor

import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthConfirmParam
import kotlinx.coroutines.withContext

suspend fun confirmRequest(viewModel: DetailViewModel): NiceinfoAuthenticator.RalleLorConfirmResult {
    viewModel.loading.set(true)

    val param = NiceSelfAuthConfirmParam(
        viewModel.authResponse!!.reqSeqId,
        viewModel.authResponse!!.resSeqId,
        viewModel.codeInput.value!!
    )
    return withContext(NiceinfoAuthenticator.scope.coroutineContext) {
        NiceinfoAuthenticator.confirm(param)
    }.also {
        viewModel.loading.set(false)
    }
}
