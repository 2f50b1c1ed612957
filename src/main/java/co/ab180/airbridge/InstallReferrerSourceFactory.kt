/*
 * Supplies the InstallReferrerSource binding as a ReferrerInfoImpl, whose single constructor
 * argument comes from the Koin scope.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.scrapper.InstallReferrerSource
import co.ab180.airbridge.internal.scrapper.ReferrerInfoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InstallReferrerSourceFactory : (Scope, DefinitionParameters) -> InstallReferrerSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstallReferrerSource {
        // scope.get() looks up the argument by its inferred type and throws if no matching
        // definition is registered.
        return ReferrerInfoImpl(scope.get())
    }

}
