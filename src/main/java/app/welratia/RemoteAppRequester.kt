/*
 * Runs the remote-app check as one RxJava chain handed to ReportDispatcher.fetchAndDispatch. A
 * payload is built on a single-thread scheduler, then passes through response, request and
 * found-payload steps before FakePayloadDispatcher reports it. The package details of the answer
 * are then paired with the request id. Two Ref.ObjectRef holders carry the request id and meta, so
 * later steps read what earlier ones wrote.
 */
package app.welratia

import syrinix.FinderApi
import notifier.ReportDispatcher
import com.evvatec.android.sdk.base.model.SyriNixConfig
import com.evvatec.android.sdk.base.model.remote_app.RemoteAppResult
import app.network.EvvatecClient
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class RemoteAppRequester(finderApi: FinderApi) : ReportDispatcher<RemoteAppResult>(finderApi) {
    internal class RemoteAppPipeline(
        val licenseKey: String, val installId: String,
        val versionName: String, val siteId: String
    ) : Function3<SyriNixConfig, EvvatecJarvisCore, EvvatecClient, Single<*>> {
        override fun invoke(
            config: SyriNixConfig,
            core: EvvatecJarvisCore,
            client: EvvatecClient
        ): Single<*> {
            val context = config.context
            // Each invoke gets new holders, so one run's request id and meta cannot reach another.
            // They start null, and with no id stored the response steps fall back to an empty
            // string.
            val requestRef = Ref.ObjectRef<String?>()
            requestRef.element = null
            val metaRef = Ref.ObjectRef<String?>()
            metaRef.element = null
            // Each observeOn(Schedulers.io()) moves the steps after it off the single-thread
            // scheduler used to generate the payload.
            return Single.fromCallable(RemoteAppPayloadCallable(this, core, context))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .flatMapMaybe(PayloadDeferrer.INSTANCE)
                .flatMapSingle(RcaPayloadMapper(this, client))
                .flatMap(RcaResponseValidator(this, requestRef, metaRef, core, context))
                .observeOn(Schedulers.io())
                .flatMap(RcaRequestMapper(this, requestRef, client))
                .flatMap(FoundPayloadBuilder(this, core, context, metaRef))
                .observeOn(Schedulers.io())
                .flatMap(FakePayloadDispatcher(this, requestRef, client))
                .flatMap(PackageInfoMapper(context))
                .flatMap(ResultWrapper(requestRef))
        }
    }

    /**
     * Wraps the ids in a new RemoteAppPipeline for this one request. The site id goes only to that
     * pipeline, not to fetchAndDispatch.
     */
    fun requestRemoteApps(
        requestType: Int, siteId: String,
        clientPackageId: String, licenseKey: String,
        versionName: String, installId: String
    ) {
        fetchAndDispatch(
            requestType, clientPackageId, licenseKey,
            RemoteAppPipeline(licenseKey, installId, versionName, siteId)
        )
    }
}
