/*
 * Passes the stored entities that SyncAppsFunction found absent from its package id list to
 * updateUnmatchedResults, using that function's database and ids.
 */
package app.syrinix

import app.alvelin.SyriNixResult
import app.alvelin.SyriNixDao.Companion.updateUnmatchedResults
import java.util.concurrent.Callable

class InsertUnmatchedTask(
    val owner: FakeAppRepository.SyncAppsFunction,
    val entities: List<SyriNixResult>
) : Callable<Unit> {
    override fun call() {
        owner.database.updateUnmatchedResults(
            owner.siteId,
            owner.clientPackageId,
            entities
        )
    }
}
