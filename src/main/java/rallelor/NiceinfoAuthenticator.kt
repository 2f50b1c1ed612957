/*
 * Holds the shared state of the self-auth flow: the result types returned by the authentication
 * and confirm extensions, and a one-slot flow that carries auth codes to collectors.
 * onAuthCodeRetrieved and clearStoredAuthCode both write into that same replayed slot.
 */
package rallelor

import androidx.annotation.StringRes
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthConfirmResponse
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthParam
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object NiceinfoAuthenticator {

    val scope = CoroutineScope(Dispatchers.Default)
    sealed class RalleLorResult {
        class RalleLorSuccess(
            val param: NiceSelfAuthParam?,
            val response: NiceSelfAuthResponse
        ) : RalleLorResult()

        class RalleLorFailure(@StringRes val errorResId: Int) : RalleLorResult()
    }

    sealed class RalleLorConfirmResult {

        class RalleLorConfirmSuccess(
            val confirmResponse: NiceSelfAuthConfirmResponse
        ) : RalleLorConfirmResult()

        class RalleLorConfirmFailure(
            @StringRes val errorResId: Int
        ) : RalleLorConfirmResult()
    }

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and each value replaces the previous one.
     * A collector that subscribes late still receives the latest code, or null after a clear.
     */
    val authCodeFlow = MutableSharedFlow<String?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This read-only view lets collectors observe codes without being able to emit them.
     */
    val authCodes = authCodeFlow.asSharedFlow()
}
