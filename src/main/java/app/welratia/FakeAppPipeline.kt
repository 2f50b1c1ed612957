package app.welratia

import app.network.EvvatecClient
import app.syrinix.FakeAppRepository
import app.syrinix.InstalledAppLoader
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.SyriNixConfig
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * One fake-app scan: syncs the installed packages with the server, stores the verdicts,
 * sends the packages that need a detail check to the integrity endpoint, stores those too and
 * emits the stored results with the request id.
 */
internal class FakeAppPipeline(
    val siteId: String, val clientPackageId: String, val licenseKey: String,
    val versionName: String, val installId: String
) : Function3<SyriNixConfig, EvvatecJarvisCore, EvvatecClient, Single<*>> {
    override fun invoke(config: SyriNixConfig, core: EvvatecJarvisCore, client: EvvatecClient): Single<*> {
        val context = config.context
        val requestRef = Ref.ObjectRef<String?>()
        val metaRef = Ref.ObjectRef<String?>()
        return Single.fromCallable(InstalledAppLoader(emptyList()))
            .subscribeOn(Schedulers.io())
            .map { installed -> core.generateFakeAppSyncPayload(context, installed.second, licenseKey) }
            .flatMapMaybe(FakePayloadMapper(this, client))
            .toSingle()
            .flatMap { ResponseValidator(requestRef, metaRef).apply(it as BaseResponse<*>) }
            .flatMap { storeAndLoad(it as List<*>) }
            .observeOn(Schedulers.io())
            .flatMap(DetailCheckFilter(this, requestRef, core, context, metaRef, client))
            .flatMap { ResponseItemsValidator.INSTANCE.apply(it as BaseResponse<*>) }
            .flatMap { storeAndLoad(it as List<*>) }
            .flatMap(ResultWrapper(requestRef))
    }

    private fun storeAndLoad(items: List<*>): Single<List<FakeAppResult>> =
        ((ConfigFilterMapper(this).apply(items) as Completable?) ?: Completable.complete())
            .andThen(FakeAppRepository.observeApps(siteId, clientPackageId, false) ?: Single.just(emptyList()))
}
