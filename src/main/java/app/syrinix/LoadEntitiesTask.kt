/*
 * Returns getNonValidResults for one site and client package when called; the list comes straight
 * from the DAO without further filtering.
 */
package app.syrinix

import app.alvelin.SyriNixDao
import app.alvelin.SyriNixDao.Companion.getNonValidResults
import app.alvelin.SyriNixResult
import java.util.concurrent.Callable

class LoadEntitiesTask(
    val database: SyriNixDao,
    val siteId: String,
    val clientPackageId: String
) : Callable<List<SyriNixResult>> {
    override fun call(): List<SyriNixResult> {
        return database.getNonValidResults(siteId, clientPackageId)
    }
}
