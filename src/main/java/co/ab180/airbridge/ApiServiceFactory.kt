/*
 * Supplies the ApiService binding for the Koin container by building an HttpClientImpl that takes
 * no dependencies.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.network.ApiService
import co.ab180.airbridge.internal.network.HttpClientImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiServiceFactory : (Scope, DefinitionParameters) -> ApiService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiService {
        // Each call returns a new client, and the scope and parameters go unused.
        return HttpClientImpl()
    }

}
