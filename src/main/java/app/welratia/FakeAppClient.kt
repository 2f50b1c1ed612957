package app.welratia

import app.network.EvvatecClient
import app.syrinix.FakeAppRepository
import app.syrinix.HasEntityTask
import com.evvatec.android.sdk.base.model.SyriNixConfig
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import app.alvelin.SyriNixDao.Companion.deleteResults
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import notifier.ReportDispatcher
import syrinix.FinderApi

/** The fake-app feature: scans, the user's allow list and refreshes after a new server config. */
class FakeAppClient(finderApi: FinderApi) : ReportDispatcher<FakeAppResult>(finderApi) {

    /** Starts a scan for the client; the results go to its callbacks or listeners. */
    fun disable(
        pid: Int, siteId: String, clientPackageId: String,
        licenseKey: String, versionName: String, installId: String
    ) {
        fetchAndDispatch(
            pid, clientPackageId, licenseKey,
            FakeAppPipeline(siteId, clientPackageId, licenseKey, versionName, installId)
        )
    }

    /** Forgets the stored verdicts so that the next scan checks every package again. */
    fun refresh(pid: Int, siteId: String, clientPackageId: String, licenseKey: String) {
        run(pid, clientPackageId, licenseKey) {
            Completable.fromAction { FakeAppRepository.getDatabase()?.deleteResults(siteId, clientPackageId) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, Throwable::printStackTrace)
        }
    }

    fun addFakeApp(pid: Int, siteId: String, clientPackageId: String, licenseKey: String, packageId: String) =
        saveUserAllowed(pid, siteId, clientPackageId, licenseKey, packageId, true)

    fun removeFakeApp(pid: Int, siteId: String, clientPackageId: String, licenseKey: String, packageId: String) =
        saveUserAllowed(pid, siteId, clientPackageId, licenseKey, packageId, false)

    fun hasFakeApp(pid: Int, siteId: String, clientPackageId: String, licenseKey: String, packageId: String): Boolean {
        var allowed = false
        run(pid, clientPackageId, licenseKey) {
            allowed = FakeAppRepository.getDatabase()
                ?.let { HasEntityTask(it, siteId, clientPackageId, packageId).call() } ?: false
        }
        return allowed
    }

    private fun saveUserAllowed(
        pid: Int, siteId: String, clientPackageId: String, licenseKey: String, packageId: String, allowed: Boolean
    ) {
        run(pid, clientPackageId, licenseKey) {
            FakeAppRepository.saveAppResult(siteId, clientPackageId, packageId, allowed)
                ?.subscribe({}, Throwable::printStackTrace)
        }
    }

    /** Runs the action behind the same checks as a scan: this process's or another client's. */
    private fun run(pid: Int, clientPackageId: String, licenseKey: String, action: () -> Unit) {
        val block = { _: SyriNixConfig, _: EvvatecJarvisCore, _: EvvatecClient -> action() }
        if (pid == buildConfig().pid) invokeIfEnabled(block, Unit) else runAction(pid, clientPackageId, licenseKey, block)
    }
}
