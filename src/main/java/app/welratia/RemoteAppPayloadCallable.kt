/*
 * Builds the remote-app payload lazily: generation happens only when the first Single of
 * RemoteAppRequester's chain is subscribed on Schedulers.single().
 */
package app.welratia

import android.content.Context
import com.evvatec.android.sdk.base.model.SyriNixPayload
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import java.util.concurrent.Callable

internal class RemoteAppPayloadCallable(
    private val state: RemoteAppRequester.RemoteAppPipeline,
    private val core: EvvatecJarvisCore,
    private val context: Context
) : Callable<SyriNixPayload> {
    override fun call(): SyriNixPayload {
        return core.generateRemoteAppPayload(context, state.licenseKey)
    }
}
