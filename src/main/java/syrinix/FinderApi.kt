package syrinix

import com.evvatec.android.sdk.base.model.SyriNixConfig
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import app.network.EvvatecClient

/** Implemented by [FinderClient]. */
interface FinderApi {
    fun ensureReady()
    fun authorize(packageId: String, licenseKey: String)
    fun buildConfig(): SyriNixConfig
    fun getClient(): EvvatecClient
    fun getJarvisCore(): EvvatecJarvisCore
}
