/*
 * Merges entities into args.source through the repository, then saves the result with the old and
 * new sources.
 */
package app.syrinix

import java.util.concurrent.Callable

class EntitySaver(val args: ApplySyncFunction, val entities: List<FakeAppEntity>) : Callable<Unit> {
    override fun call() {
        val updatedList = FakeAppRepository.mergeResults(args.source, entities)
        args.dao.saveEntities(args.oldAppSources, args.newAppSources, updatedList)
    }
}
