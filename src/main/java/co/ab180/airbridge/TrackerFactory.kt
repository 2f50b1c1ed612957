/*
 * Supplies the Tracker binding for the Koin container by returning a new TrackerImpl, ignoring
 * both scope and parameters.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrackerFactory : (Scope, DefinitionParameters) -> Tracker {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Tracker {
        return TrackerImpl()
    }

}
