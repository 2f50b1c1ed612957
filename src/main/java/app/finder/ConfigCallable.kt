/*
 * Wraps one blocking system-config fetch as a Callable. The request's license key, version name,
 * site id and package id reach the client only when call runs.
 */
package app.finder

import app.network.ConfigClient
import com.evvatec.android.sdk.base.model.config.SystemConfig
import java.util.concurrent.Callable

internal class ConfigCallable(
    private val functionCall: SyriNixRequest,
    private val restAdapter: ConfigClient
) : Callable<SystemConfig> {
    override fun call() = restAdapter.fetchSystemConfig(
        functionCall.licenseKey,
        functionCall.versionName,
        functionCall.siteId,
        functionCall.packageId
    )
}
