package app.syrinix

import app.alvelin.SyriNixDao.Companion.replaceResults
import app.alvelin.SyriNixResult
import java.util.concurrent.Callable

/** Stores the fetched items over the stored results of the client. */
class ApplySyncTask(
    val owner: FakeAppRepository.ApplySyncFunction,
    val entities: List<SyriNixResult>
) : Callable<Unit> {
    override fun call() {
        owner.database.replaceResults(
            owner.siteId,
            owner.clientPackageId,
            FakeAppRepository.mergeEntities(owner.appList, entities)
        )
    }
}
