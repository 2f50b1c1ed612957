package app.welratia

import app.syrinix.FakeAppRepository
import app.syrinix.LoadSiteEntitiesTask
import app.syrinix.ToFakeAppResultsFunction
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.base.model.SyriNixConfig
import app.network.EvvatecClient
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Loads the stored results for the site and package, waiting at most one second;
 * yields an empty list without a database or on timeout.
 */
internal class SiteAllowedPackagesFetcher(
    private val siteId: String, private val clientPackageId: String
) : Function3<SyriNixConfig, EvvatecJarvisCore, EvvatecClient, List<*>> {
    override fun invoke(
        config: SyriNixConfig,
        core: EvvatecJarvisCore,
        client: EvvatecClient
    ): List<*> {
        val database = FakeAppRepository.getDatabase()
        return database?.let {
            Single.fromCallable(LoadSiteEntitiesTask(it, siteId, clientPackageId))
                .subscribeOn(Schedulers.io())
                .flatMap(ToFakeAppResultsFunction)
        }?.timeout(1L, TimeUnit.SECONDS, Single.just(emptyList<FakeAppResult>()))?.blockingGet() ?: emptyList<Any>()
    }
}
