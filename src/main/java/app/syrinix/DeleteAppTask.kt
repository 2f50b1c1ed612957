/*
 * Wraps one deleteClient call for a site and client package in a Callable that runs only when
 * invoked.
 */
package app.syrinix

import app.alvelin.SyriNixDao
import app.alvelin.SyriNixDao.Companion.deleteClient
import java.util.concurrent.Callable

class DeleteAppTask(
    val database: SyriNixDao,
    val siteId: String,
    val clientPackageId: String
) : Callable<Unit> {
    override fun call() {
        database.deleteClient(siteId, clientPackageId)
    }
}
