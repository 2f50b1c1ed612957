/*
 * Supplies the DatabaseHelper binding, building it with one dependency resolved from the Koin
 * scope by type.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.storage.database.DatabaseHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DatabaseHelperFactory : (Scope, DefinitionParameters) -> DatabaseHelper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DatabaseHelper {
        return DatabaseHelper(scope.get())
    }

}
