/*
 * Returns, when called, the isPackageUserAllowed answer for one site, client and package, as a
 * Callable usable with Rx or executors.
 */
package app.syrinix

import app.alvelin.SyriNixDao
import app.alvelin.SyriNixDao.Companion.isPackageUserAllowed
import java.util.concurrent.Callable

class HasEntityTask(
    val database: SyriNixDao,
    val siteId: String,
    val clientPackageId: String,
    val packageId: String
) : Callable<Boolean> {
    override fun call(): Boolean {
        return database.isPackageUserAllowed(siteId, clientPackageId, packageId)
    }
}
