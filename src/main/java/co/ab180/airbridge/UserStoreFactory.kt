/*
 * Supplies the AirbridgeUserStore binding as a SharedPreferencesStorage.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore
import co.ab180.airbridge.internal.storage.preference.SharedPreferencesStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserStoreFactory : (Scope, DefinitionParameters) -> AirbridgeUserStore {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AirbridgeUserStore {
        // SharedPreferencesStorage takes one dependency, resolved from the Koin scope by type, and
        // resolution fails if it is unregistered.
        return SharedPreferencesStorage(scope.get())
    }

}
