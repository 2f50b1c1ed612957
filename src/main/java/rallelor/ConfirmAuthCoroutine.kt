/*
 * Sends a self-auth confirmation request and turns every outcome into a confirm result. Any reply
 * that is not a success, any thrown exception and any failed cast all give the same failure
 * string, so callers only branch on the sealed type.
 */
package rallelor

import app.api.ApiClient
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.BaseResponse
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthConfirmParam
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthConfirmResponse
import logging.Logger

suspend fun NiceinfoAuthenticator.confirm(param: NiceSelfAuthConfirmParam): NiceinfoAuthenticator.RalleLorConfirmResult =
    try {
        with(ApiClient.execute(ApiClient.api.confirmSelfAuth(param)) as BaseResponse<*>) {
            // `success` is a nullable flag, so only an explicit true with non-null data counts as
            // success.
            if (success == true && data != null) {
                NiceinfoAuthenticator.RalleLorConfirmResult.RalleLorConfirmSuccess(data as NiceSelfAuthConfirmResponse)
            } else {
                NiceinfoAuthenticator.RalleLorConfirmResult.RalleLorConfirmFailure(
                    errorResId = R.string.niceinfo_authentication_confirm_error_self_auth_confirm
                )
            }
        }
    } catch (exception: Exception) {
        Logger.error(exception)
        NiceinfoAuthenticator.RalleLorConfirmResult.RalleLorConfirmFailure(
            errorResId = R.string.niceinfo_authentication_confirm_error_self_auth_confirm
        )
    }
