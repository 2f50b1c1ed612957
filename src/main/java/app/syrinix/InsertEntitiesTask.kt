/*
 * Writes one chunk of merged entities through insertResults, taking the database and ids from the
 * owning SyncAppsFunction, which creates one task per chunk.
 */
package app.syrinix

import app.alvelin.SyriNixResult
import app.alvelin.SyriNixDao.Companion.insertResults
import java.util.concurrent.Callable

class InsertEntitiesTask(
    val entities: List<SyriNixResult>,
    val owner: FakeAppRepository.SyncAppsFunction
) : Callable<Unit> {
    override fun call() {
        owner.database.insertResults(
            owner.siteId,
            owner.clientPackageId,
            entities
        )
    }
}
