/*
 * Sends a self-auth request and maps the reply to an authentication result. On success it keeps
 * the original param, so a later step can reuse it.
 */
package rallelor

import app.api.ApiClient
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.BaseResponse
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthParam
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthResponse
import logging.Logger

suspend fun NiceinfoAuthenticator.authentication(param: NiceSelfAuthParam): NiceinfoAuthenticator.RalleLorResult =
    try {
        with(ApiClient.execute(ApiClient.api.selfAuth(param)) as BaseResponse<*>) {
            // Both checks must hold: a null flag, false, or null data all fall through to the
            // failure branch.
            if (success == true && data != null) {
                NiceinfoAuthenticator.RalleLorResult.RalleLorSuccess(
                    param = param,
                    response = data as NiceSelfAuthResponse
                )
            } else {
                NiceinfoAuthenticator.RalleLorResult.RalleLorFailure(
                    errorResId = R.string.niceinfo_authentication_error_self_auth
                )
            }
        }
    } catch (exception: Exception) {
        // This also catches a ClassCastException from the casts above, which is logged and
        // reported with the same message as a rejected reply.
        Logger.error(exception)
        NiceinfoAuthenticator.RalleLorResult.RalleLorFailure(
            errorResId = R.string.niceinfo_authentication_error_self_auth
        )
    }
