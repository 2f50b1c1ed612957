/*
 * Supplies the DeviceInfo binding as a DeviceInfoImpl built with one dependency taken from the
 * Koin scope.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.scrapper.DeviceInfo
import co.ab180.airbridge.internal.scrapper.DeviceInfoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceInfoFactory : (Scope, DefinitionParameters) -> DeviceInfo {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceInfo {
        // The argument's type is inferred from the constructor, so it must already be registered
        // in the container.
        return DeviceInfoImpl(scope.get())
    }

}
