/*
 * Supplies the AdvertisingIdSource binding as a ScrapperHubImpl.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.ScrapperHubImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdvertisingIdSourceFactory : (Scope, DefinitionParameters) -> AdvertisingIdSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdvertisingIdSource {
        // Both constructor arguments are resolved from the Koin scope by their inferred parameter
        // types, so each type must have a registered definition.
        return ScrapperHubImpl(scope.get(), scope.get())
    }

}
