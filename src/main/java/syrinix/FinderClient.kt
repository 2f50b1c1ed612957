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
import notifier.NotificationHelper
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
        private var sInstance: FinderClient? = null

        fun getInstance(): FinderClient {
            return sInstance ?: synchronized(this) {
                sInstance ?: FinderClient().also { sInstance = it }
            }
        }

        @get:JvmName("instanceValue")
        val instance: FinderClient get() = getInstance()

        fun instance(): FinderClient = getInstance()

        /** The client, if it has been started; otherwise FinderException(106). */
        fun ensureReady(): FinderClient = getInstance().also { it.ensureReady() }
    }

    private lateinit var jarvisCore: EvvatecJarvisCore
    private lateinit var client: EvvatecClient
    internal val pid by lazy(ProcessIdGetter)
    internal val config by lazy(BuildConfigAction(this))
    val compositeDisposable = CompositeDisposable()
    internal val syncManager = FakeAppClient(this)
    val remoteStatus = RemoteAppRequester(this)
    val configListener: ReportDispatcher<SystemConfig> = SystemConfigLoader(this)
    val fakeAppClient get() = syncManager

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
        S3Clients.appContext = appContext
        NotificationHelper.context = appContext
        isReady()

        val request = Callable {
            client.fetchSystemConfig(config.licenseKey, "1.1.5", config.siteId, config.packageId)
        }

        return Single
            .fromCallable(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { config -> Completable.fromCallable(ApplyConfigCallable(this, config as SystemConfig)) }
    }

    fun fetchApps(forceRefresh: Boolean): Single<List<FakeAppResult>>? {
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
            readManifestSettings(contextInput)
            initAsync(contextInput)
        }

    fun createFactory(contextInput: Context): Completable = start(contextInput)

    fun notifyStartFailure(emitter: Emitter) = disable(emitter)

    /** The host app names its site and licence key in its manifest's meta-data. */
    private fun readManifestSettings(ctx: Context) {
        val meta = ctx.packageManager
            .getApplicationInfo(ctx.packageName, android.content.pm.PackageManager.GET_META_DATA).metaData
        siteId = siteId ?: meta?.getString("syrinix.SITE_ID")
        licenseKey = licenseKey ?: meta?.getString("syrinix.LICENSE_KEY")
    }

    fun disable(emitter: Emitter) {
        emitter.onError(101)
        syncManager.setStatus(AppFeature.Status.DISABLE)
        remoteStatus.setStatus(AppFeature.Status.DISABLE)
        isEnabled.set(false)
    }
}
