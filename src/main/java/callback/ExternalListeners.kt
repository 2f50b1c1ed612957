package callback

import com.evvatec.android.sdk.base.model.config.SystemConfig
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.base.model.remote_app.RemoteAppResult
import external.ExternalResultListener

/** Config results for other apps' clients, by pid. */
interface ConfigListener : ExternalResultListener<SystemConfig> {
    fun onConfigs(id: Int, key: String?, configs: List<SystemConfig?>?)
    override fun onResult(pid: Int, key: String?, results: List<SystemConfig>?) = onConfigs(pid, key, results)
}

/** Fake-app results for other apps' clients, by pid. */
interface FakeAppListener : ExternalResultListener<FakeAppResult> {
    fun onResults(id: Int, key: String?, results: List<FakeAppResult>?)
    override fun onResult(pid: Int, key: String?, results: List<FakeAppResult>?) = onResults(pid, key, results)
}

/** Remote-app results for other apps' clients, by pid. */
interface RemoteAppListener : ExternalResultListener<RemoteAppResult> {
    fun onResults(id: Int, key: String?, results: List<RemoteAppResult>?)
    override fun onResult(pid: Int, key: String?, results: List<RemoteAppResult>?) = onResults(pid, key, results)
}
