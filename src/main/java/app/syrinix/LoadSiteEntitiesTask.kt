/*
 * Loads the client record with getClientWithResults and returns its results, or an empty list when
 * no record exists for the site and client package.
 */
package app.syrinix

import app.alvelin.SyriNixDao
import app.alvelin.SyriNixResult
import app.alvelin.SyriNixDao.Companion.getClientWithResults
import java.util.concurrent.Callable

class LoadSiteEntitiesTask(
    val database: SyriNixDao,
    val siteId: String,
    val clientPackageId: String
) : Callable<List<SyriNixResult>> {
    override fun call(): List<SyriNixResult> {
        return database.getClientWithResults(siteId, clientPackageId)?.results ?: emptyList()
    }
}
