package co.ab180.airbridge

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.internal.AppLifecycleTracker
import co.ab180.airbridge.internal.Deeplinker
import co.ab180.airbridge.internal.DeviceInfoProvider
import co.ab180.airbridge.internal.DeviceInfoProviderImpl
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.Placement
import co.ab180.airbridge.internal.Reporter
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackerImpl
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.network.ApiService
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.InstallReferrerSource
import co.ab180.airbridge.internal.startup.ApplicationInitializer
import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.dsl.module
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("MemberVisibilityCanBePrivate", "unused")
object Airbridge {

    private val initialized = AtomicBoolean(false)
    private val trackingStarted = AtomicBoolean(false)

    /**
     * Airbridge Koin instance
     */
    private lateinit var koin: Koin

    /**
     * Initializes the SDK; repeated calls are ignored.
     *
     * @param application [Context] will be provided by [Application]
     * @param config The configuration to use for [Airbridge]
     */
    @JvmStatic
    fun init(application: Application, config: AirbridgeConfig) {
        if (initialized.getAndSet(true)) {
            // skip duplicated init
            return
        }

        // Start Koin
        koin = startKoin {
            modules(
                module {
                    single<Application> { application }
                    single<Context> { application }
                },
                module(moduleDeclaration = StorageModule),
                module {
                    single<ApiService>(definition = ApiServiceFactory)
                    single<ApiClient> {
                        ApiClient(
                            appName = config.name,
                            appToken = config.token,
                            apiService = get()
                        )
                    }
                },
                module(moduleDeclaration = ScrapperModule),
                module {
                    single<AirbridgeConfig> { config }
                    single { Reporter() }
                    single { Deeplinker() }
                    single { Placement() }
                    single { AppLifecycleTracker() }
                    single<DeviceInfoProvider> { DeviceInfoProviderImpl() }
                    single<Tracker> { TrackerImpl() }
                }
            )
        }.koin

        // Initialize Logger
        Logger.apply {
            setLogLevel(config.logLevel)
            setListener(koin.get<Reporter>())
        }

        ApplicationInitializer.initialize(application)

        if (config.isAutoStartTrackingEnabled) {
            startTracking()
        }
    }

    /**
     * Call this when you want to expire the user from the system.
     *
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmStatic
    fun expireUser() {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        koin.get<Tracker>().clearUser()
    }

    /**
     * Retrieves the current user currently registered in the SDK.
     *
     * @return An instance of [AirbridgeUser].
     * @throws IllegalStateException Thrown when Airbridge SDK is not initialized.
     */
    @JvmStatic
    fun getCurrentUser(): AirbridgeUser {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        return AirbridgeUser(koin.get<AirbridgeUserStore>())
    }

    /**
     * Retrieves information of current device.
     *
     * @return An instance of [AirbridgeDeviceInfo]
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmStatic
    fun getDeviceInfo(): AirbridgeDeviceInfo {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        return AirbridgeDeviceInfo(
            aliasManager = koin.get<AirbridgeUserStore>(),
            advertisingIdSource = koin.get<AdvertisingIdSource>(),
            referrerSource = koin.get<InstallReferrerSource>(),
            attributionSource = koin.get<AppLifecycleTracker>()
        )
    }

    /**
     * Retrieve deeplink
     *
     * @param intent [Intent] for retrieving deeplink
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmStatic
    fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri>) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        koin.get<Deeplinker>().parse(intent, callback)
    }

    /**
     * Register push-token.
     *
     * @param token push-token
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmStatic
    fun registerPushToken(token: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        koin.get<Tracker>().setUserId(token)
    }

    /**
     * Adds an [AirbridgeJavascriptInterface] to the [WebView] under the name "AirbridgeNative".
     *
     * @param interfaceName Value passed to the [AirbridgeJavascriptInterface]
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmStatic
    fun setJavascriptInterface(
        webView: WebView,
        interfaceName: String
    ) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        val javascriptInterface = AirbridgeJavascriptInterface(
            interfaceName,
            koin.get<AirbridgeUserStore>(),
            koin.get<Tracker>()
        )

        webView.addJavascriptInterface(javascriptInterface, "AirbridgeNative")

        Logger.log("Javascript interface has been injected ($interfaceName)")
    }

    /**
     * Start Airbridge SDK tracking.
     *
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmStatic
    fun startTracking() {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        if (trackingStarted.getAndSet(true)) {
            Logger.log("Airbridge SDK already started tracking")
            return
        }

        koin.get<Reporter>().report()

        koin.get<AppLifecycleTracker>().start()

        koin.get<Tracker>().startTracking()
    }

    /**
     * Send your custom [Event]
     *
     * @param event The [Event] completely built to track.
     */
    @JvmStatic
    fun trackEvent(event: Event) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        if (!trackingStarted.get()) {
            Logger.log("The Event will be ignored because tracking is not started")
            return
        }

        Tracker.TrackerDefaults.trackEvent(koin.get(), event, null, 2, null)
    }

    /**
     * Send your custom [Event]
     *
     * @param category [Event] Category
     * @param action [Event] Action
     * @param label [Event] Label
     * @param value [Event] Value
     * @param semanticAttributes SemanticAttributes of [Event]
     * @param customAttributes Custom User Attributes of [Event]
     */
    @JvmOverloads
    @JvmStatic
    fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        semanticAttributes: Map<String, Any>? = null,
        customAttributes: Map<String, Any>? = null
    ) {
        trackEvent(
            Event(category, action, label, value, customAttributes, semanticAttributes)
        )
    }

    /**
     * Send your custom [Event]
     *
     * @param category [Event] Category
     * @param action [Event] Action
     * @param label [Event] Label
     * @param value [Event] Value
     * @param semanticAttributes SemanticAttributes of [Event]
     * @param customAttributes Custom User Attributes of [Event]
     */
    @JvmOverloads
    @JvmStatic
    fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        semanticAttributes: Map<String, Any>? = null,
        customAttributes: Map<String, Any>? = null
    ) {
        trackEvent(
            Event(category, action, label, value, customAttributes, semanticAttributes)
        )
    }

    /**
     * Execute click tracking; the result is passed to [callback]
     *
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmOverloads
    @JvmStatic
    fun click(smartLink: String, callback: AirbridgeCallback<Boolean>? = null) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        val isImmediate = !trackingStarted.get()
        koin.get<Placement>().clickAsync(smartLink, isImmediate, callback)
    }

    /**
     * Execute impression tracking
     *
     * @throws IllegalStateException thrown when Airbridge SDK is not initialized
     */
    @JvmStatic
    fun impression(smartLink: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }
        val isImmediate = !trackingStarted.get()
        koin.get<Placement>().impressionAsync(smartLink, isImmediate)
    }

}
