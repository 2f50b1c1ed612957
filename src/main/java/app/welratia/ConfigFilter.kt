package app.welratia

import app.syrinix.FakeAppRepository
import com.evvatec.android.sdk.base.model.SyriNixConfig
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Runs the repository update for the config's site when it differs from the
 * pipeline's site, then emits the list unchanged.
 */
internal class ConfigFilter(
    private val state: FakeAppPipeline,
    private val config: SyriNixConfig
) : Function<List<*>, Single<*>> {
    override fun apply(list: List<*>): Single<*> {
        if (config.siteId == state.siteId) return Single.just(list)
        return FakeAppRepository.mergeResults(config.siteId, config.packageId, list)
            ?.andThen(Single.just(list)) ?: Single.just(list)
    }
}
