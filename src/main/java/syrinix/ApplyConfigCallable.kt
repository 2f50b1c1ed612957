package syrinix

import com.evvatec.android.sdk.base.model.config.SystemConfig
import feature.AppFeature
import settings.SettingsStore
import java.util.concurrent.Callable

internal class ApplyConfigCallable(
    private val client: FinderClient,
    private val cfg: SystemConfig,
) : Callable<Unit> {

    override fun call() {
        client.syncManager.setStatus(AppFeature.Status.of(cfg.fakeAppStatus))
        client.remoteStatus.setStatus(AppFeature.Status.of(cfg.remoteAppStatus))
        client.isEnabled.set(true)

        val store = SettingsStore
        val prev = store.getPreferences().getLong("last_updat_time", -1L)
        if (prev >= cfg.lastUpdateTime) return

        client.syncManager.refresh(
            client.pid,
            client.config.siteId,
            client.config.packageId,
            client.config.licenseKey,
        )
        store.getPreferences().edit()
            .putLong("last_updat_time", cfg.lastUpdateTime)
            .apply()
    }
}
