package app.welratia

import android.content.Context
import com.evvatec.android.sdk.base.model.SyriNixPayload
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/** Builds the payload that reports the remote-control packages found here. */
internal class FoundPayloadBuilder(
    val pipeline: RemoteAppRequester.RemoteAppPipeline,
    val core: EvvatecJarvisCore,
    val context: Context,
    val metaRef: Ref.ObjectRef<String?>
) : Function<List<String>, Single<SyriNixPayload>> {
    override fun apply(found: List<String>): Single<SyriNixPayload> =
        Single.fromCallable {
            core.generateFoundRemoteAppPayload(context, found, pipeline.licenseKey).also { it.setMeta(metaRef.element) }
        }
}
