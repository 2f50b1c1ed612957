package app.finder

import app.network.ConfigClient
import com.evvatec.android.sdk.base.model.config.SystemConfig
import java.util.concurrent.Callable

internal class ConfigCallable(
    private val functionCall: SyriNixRequest,
    private val restAdapter: ConfigClient
) : Callable<SystemConfig> {
    override fun call() = restAdapter.fetchSystemConfig(
        functionCall.packageId,
        functionCall.siteId,
        functionCall.licenseKey,
        functionCall.versionName
    )
}
