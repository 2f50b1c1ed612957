/*
 * Calls updateRemoved on the DAO for one site and client package when invoked.
 */
package app.syrinix

import app.alvelin.SyriNixDao
import java.util.concurrent.Callable

class UpdateAppTask(
    val database: SyriNixDao,
    val siteId: String,
    val clientPackageId: String
) : Callable<Unit> {
    override fun call() {
        database.updateRemoved(siteId, clientPackageId)
    }
}
