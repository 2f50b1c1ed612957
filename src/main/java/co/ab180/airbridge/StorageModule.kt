/*
 * Registers the user store and database helper as lazy singletons in the given Koin module.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.storage.database.DatabaseHelper
import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore
import org.koin.core.module.Module

internal object StorageModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {
            // Because neither is created at start, construction and its dependency lookups wait
            // until the first request.
            single<AirbridgeUserStore>(createdAtStart = false, definition = UserStoreFactory)
            single<DatabaseHelper>(createdAtStart = false, definition = DatabaseHelperFactory)
        }
    }

}
