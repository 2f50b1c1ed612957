/*
 * Maps a list to whatever FakeAppRepository.mergeResults returns for the pipeline's own site and
 * client package.
 */
package app.welratia

import app.syrinix.FakeAppRepository
import io.reactivex.functions.Function

internal class ConfigFilterMapper(private val state: FakeAppPipeline) : Function<List<*>, Any?> {
    override fun apply(list: List<*>): Any? {
        return FakeAppRepository.mergeResults(state.siteId, state.clientPackageId, list)
    }
}
