/*
 * Registers the referrer, device-info and advertising-id sources as singletons in whatever Koin
 * module it is applied to, and each uses its factory object as the definition.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.scrapper.DeviceInfo
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.InstallReferrerSource
import org.koin.core.module.Module

internal object ScrapperModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {
            // With createdAtStart = false each singleton is built lazily on first lookup, so its
            // scope.get() dependencies only need to exist by then.
            single<InstallReferrerSource>(createdAtStart = false, definition = InstallReferrerSourceFactory)
            single<DeviceInfo>(createdAtStart = false, definition = DeviceInfoFactory)
            single<AdvertisingIdSource>(createdAtStart = false, definition = AdvertisingIdSourceFactory)
        }
    }

}
