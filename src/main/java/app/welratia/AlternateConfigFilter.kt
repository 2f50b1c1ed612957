/*
 * Re-emits the incoming list, running a repository step first only when the config names a
 * different site than the pipeline does.
 */
package app.welratia

import app.syrinix.FakeAppRepository
import com.evvatec.android.sdk.base.model.SyriNixConfig
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Like [ConfigFilter], but runs [FakeAppRepository.observeApps] for the config's site.
 */
internal class AlternateConfigFilter(
    private val state: FakeAppPipeline,
    private val config: SyriNixConfig
) : Function<List<*>, Single<*>> {
    override fun apply(list: List<*>): Single<*> {
        if (config.siteId == state.siteId) return Single.just(list)
        // A null from observeApps leaves nothing to wait for, so the list is emitted at once.
        return FakeAppRepository.observeApps(config.siteId, config.packageId, list)
            ?.andThen(Single.just(list)) ?: Single.just(list)
    }
}
