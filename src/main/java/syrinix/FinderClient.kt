package syrinix

import android.content.Context
import app.finder.ipc.ClientBase
import app.finder.ipc.Emitter
import app.syrinix.FakeAppRepository
import app.welratia.FakeAppClient
import app.welratia.RemoteAppRequester
import app.finder.SystemConfigLoader
import app.network.EvvatecClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.evvatec.android.sdk.base.model.SyriNixConfig
import com.evvatec.android.sdk.base.model.config.SystemConfig
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import apk.update.S3Clients
import errors.AuthorizationException
import errors.FinderException
import feature.AppFeature
import notifier.ReportDispatcher
import settings.SettingsStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class FinderClient private constructor() : ClientBase(), FinderApi {
    companion object {
        @Volatile
        private var instance: FinderClient? = null

        fun getInstance(): FinderClient {
            return instance ?: synchronized(this) {
                instance ?: FinderClient().also { instance = it }
            }
        }
    }

    private lateinit var jarvisCore: EvvatecJarvisCore
    private lateinit var client: EvvatecClient
    internal val pid by lazy(ProcessIdGetter)
    internal val config by lazy(BuildConfigAction(this))
    private val disposables = CompositeDisposable()
    internal val syncManager = FakeAppClient(this)
    internal val remoteStatus = RemoteAppRequester(this)
    private val tracker = SystemConfigLoader(this)

    override fun ensureReady() {
        if (!isReady()) throw FinderException(106)
    }

    override fun authorize(packageId: String, licenseKey: String) {
        if (!::jarvisCore.isInitialized) jarvisCore = EvvatecJarvisCore()
        if (!::client.isInitialized) client = EvvatecClient()
        val core = jarvisCore
        val ctx = context!!
        if (!core.validateLicenseKey(ctx, packageId, licenseKey)) {
            throw AuthorizationException(100)
        }
        val prefs = SettingsStore.getPreferences()
        if (!prefs.getBoolean("property_is_user_agree", false)) {
            throw AuthorizationException(401)
        }
    }

    override fun buildConfig(): SyriNixConfig {
        try {
            val ctx = context ?: throw FinderException(105)
            if (siteId == null) throw FinderException(103)
            if (licenseKey == null) throw FinderException(104)
            val storage = SettingsStore.getInstallId()
            val client = siteId!!
            val bridge = licenseKey!!
            return SyriNixConfig(ctx, storage, client, bridge)
        } catch (e: Exception) {
            throw FinderException(106)
        }
    }

    override fun getClient(): EvvatecClient = client

    override fun getJarvisCore(): EvvatecJarvisCore = jarvisCore

    fun syncConfig() {
        syncManager.disable(pid, config.siteId, config.packageId, config.licenseKey, "1.1.5", config.installId)
    }

    fun startSync(pid: Int, siteId: String, clientPackageId: String, licenseKey: String, versionName: String) {
        syncManager.disable(pid, siteId, clientPackageId, licenseKey, versionName, config.installId)
    }

    fun initAsync(appContext: Context): Completable {
        FakeAppRepository.context = appContext
        SettingsStore.context = appContext
        TransferNetworkLossHandler.getInstance(appContext)
        S3Clients.context = appContext
        ReportDispatcher.context = appContext
        isReady()

        val request = Callable {
            client.parseResponse(config.licenseKey, "1.1.5", config.siteId, config.packageId)
        }

        return Single
            .fromCallable(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { config -> Completable.fromCallable(ApplyConfigCallable(this, config as SystemConfig)) }
    }

    fun fetchApps(forceRefresh: Boolean): Single<List<FakeAppResult>> {
        return FakeAppRepository.observeApps(config.siteId, config.packageId, forceRefresh)
    }

    fun installIdIfEnabled(): String? = if (isEnabled.get()) config.installId else null

    fun isReady(): Boolean {
        if (!::jarvisCore.isInitialized) jarvisCore = EvvatecJarvisCore()
        if (!jarvisCore.validateLicenseKey(context!!, config.packageId, config.licenseKey)) {
            throw FinderException(100)
        }
        if (!::client.isInitialized) client = EvvatecClient()
        return isEnabled.get()
    }

    fun start(contextInput: Context): Completable =
        if (isEnabled.get()) Completable.complete() else {
            context = contextInput
            initAsync(contextInput)
        }

    fun disable(emitter: Emitter) {
        emitter.onError(101)
        syncManager.setStatus(AppFeature.Status.DISABLE)
        remoteStatus.setStatus(AppFeature.Status.DISABLE)
        isEnabled.set(false)
    }
}
