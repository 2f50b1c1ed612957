package syrinix

import com.evvatec.android.sdk.base.model.SyriNixConfig

internal class BuildConfigAction(private val client: FinderClient) : () -> SyriNixConfig {
    override fun invoke(): SyriNixConfig = client.buildConfig()
}
