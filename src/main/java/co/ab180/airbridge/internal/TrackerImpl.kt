/*
 * Turns app lifecycle callbacks, app-supplied events and user changes into tracking events, each
 * sent through eventSender as a request body assembled in a background coroutine. startTracking
 * subscribes to Lifecycle, and then launch, foreground and background handlers pick an event type.
 * They use session expiry, whether this is the first launch, and whether the opening intent
 * carries an accepted deep link. Install events also gather store referrers and try a deferred
 * deep link, first from Facebook by reflection, then from deeplinkHandler. Session, push-token and
 * user state live in the shared userStore, which these paths both read and update.
 */
package co.ab180.airbridge.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.model.ModelMapper
import co.ab180.airbridge.internal.model.info.AppInfo2
import co.ab180.airbridge.internal.model.info.EventMeta
import co.ab180.airbridge.internal.model.info.EventPayload
import co.ab180.airbridge.internal.model.info.EventSource
import co.ab180.airbridge.internal.model.info.EventType
import co.ab180.airbridge.internal.model.info.InstallReferrerInfo
import co.ab180.airbridge.internal.model.info.UserInfo
import co.ab180.airbridge.internal.model.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.DeviceInfo
import co.ab180.airbridge.internal.scrapper.InstallReferrerSource
import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore
import co.ab180.airbridge.internal.util.IntentUtils
import org.koin.java.KoinJavaComponent
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class TrackerImpl : Tracker {

    private val context by KoinJavaComponent.inject<Context>(Context::class.java)

    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)

    private val userStore by KoinJavaComponent.inject<AirbridgeUserStore>(AirbridgeUserStore::class.java)

    private val installReferrerSource by KoinJavaComponent.inject<InstallReferrerSource>(InstallReferrerSource::class.java)

    private val deviceInfo by KoinJavaComponent.inject<DeviceInfo>(DeviceInfo::class.java)

    private val clientIdentity by KoinJavaComponent.inject<AdvertisingIdSource>(AdvertisingIdSource::class.java)

    /**
     * Despite its DeviceInfoProvider type, this receives every built event body through process,
     * and startTracking calls close on it once.
     */
    private val eventSender by KoinJavaComponent.inject<DeviceInfoProvider>(DeviceInfoProvider::class.java)

    private val deeplinkHandler by KoinJavaComponent.inject<Deeplinker>(Deeplinker::class.java)

    /**
     * Catches anything thrown inside coroutines started on scope, so a failed event send reaches
     * this handler rather than the thread's default handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.f("Unexpected error occurred while tracking : ${throwable.message}")
    }
    /**
     * No dispatcher is given, so event coroutines launched here run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(exceptionHandler)

    /**
     * Set once by startTracking; the public trackEvent and sendPushTokenIfNeeded do nothing until
     * it is true.
     */
    private val started = AtomicBoolean(false)

    override fun startTracking() {
        // getAndSet makes the check and the flip one atomic step, so only the first of several
        // concurrent callers subscribes to Lifecycle.
        if (started.getAndSet(true)) return
        eventSender.close()
        Lifecycle.listen { event, timestamp, intent ->
            when (event) {
                Lifecycle.LifecycleEvent.LAUNCHED -> onAppLaunched(intent, timestamp)
                Lifecycle.LifecycleEvent.FOREGROUNDED -> onForeground(intent, timestamp)
                Lifecycle.LifecycleEvent.BACKGROUNDED -> onBackground(timestamp)
            }
        }
    }

    override fun trackEvent(event: Event, source: EventSource) {
        // Events tracked before startTracking are dropped, not queued.
        if (!started.get()) return
        trackEvent(
            eventType = EventType.UNDEFINED,
            timestamp = System.currentTimeMillis(),
            userInfo = ModelMapper.toUserInfo(userStore, config.isUserInfoHashEnabled),
            eventMeta = createEventMeta(
                source,
                payload = EventPayload(
                    category = event.category,
                    action = event.action,
                    label = event.label,
                    value = event.value,
                    semanticAttributes = event.semanticAttributes,
                    customAttributes = event.customAttributes,
                )
            )
        )
    }

    /**
     * Despite the name, the argument is stored and sent as a push token; an empty value or the one
     * already stored returns without any change.
     */
    override fun setUserId(pushToken: String) {
        if (pushToken.isEmpty() || userStore.pushToken() == pushToken) {
            return
        }
        userStore.setPushToken(pushToken)
        // The pending flag keeps the token queued when tracking has not started yet; the next app
        // launch sends it through sendPushTokenIfNeeded.
        userStore.setPushTokenPending(true)

        sendPushTokenIfNeeded()
    }

    /**
     * Replaces the whole stored user; alias and attributes are cleared first, so a null map leaves
     * them empty rather than keeping the old entries.
     */
    override fun setCurrentUser(
        userId: String?,
        email: String?,
        phone: String?,
        alias: Map<String, String>?,
        attributes: Map<String, Any>?
    ) {
        userStore.setId(userId)
        userStore.setEmail(email)
        userStore.setPhone(phone)
        userStore.clearAlias()
        alias?.forEach { (key, value) ->
            userStore.setAlias(key, value)
        }
        userStore.clearAttributes()
        attributes?.forEach { (key, value) ->
            userStore.setAttribute(key, value)
        }
    }

    /**
     * The push token and its pending flag are left in place.
     */
    override fun clearUser() {
        userStore.setId(null)
        userStore.setEmail(null)
        userStore.setPhone(null)
        userStore.clearAlias()
        userStore.clearAttributes()
    }

    /**
     * Picks install, open or reopen from the first-launch flag and session expiry, upgrades it to
     * a deep-link type when the intent qualifies, then sends it.
     */
    private suspend fun onAppLaunched(intent: Intent, timestamp: Long) {
        // Evaluated first even on a first launch, because the call may start a new session that
        // createEventMeta then reads.
        val isSessionExpired = isSessionExpired(timestamp)
        var eventType = when {
            userStore.isFirstLaunch() -> EventType.ORGANIC_INSTALL
            isSessionExpired -> EventType.ORGANIC_OPEN
            else -> EventType.ORGANIC_REOPEN
        }

        var deeplink: String? = null
        // `and` is not short-circuit, so both intent checks always run.
        if (IntentUtils.isActionView(intent) and IntentUtils.hasData(intent)) {
            deeplink = intent.dataString
            // With isTrackAirbridgeLinkOnly set, a link lacking the Airbridge parameter is tracked
            // as if there were no deep link at all.
            if (!config.isTrackAirbridgeLinkOnly || deeplinkHandler.hasAirbridgeParameter(deeplink)) {
                eventType = resolveDeeplinkEventType(eventType)
                storeDeeplink(intent)
            } else {
                deeplink = null
            }
        }

        // Both install types take the install path, which waits for referrers and, for
        // ORGANIC_INSTALL only, a deferred deep link before the event is launched.
        val isOrganicInstall = eventType == EventType.ORGANIC_INSTALL || eventType == EventType.DEEPLINK_INSTALL
        if (isOrganicInstall) {
            processAppInstalledEvent(eventType, timestamp, deeplink)
        } else {
            trackAppEvent(eventType, timestamp, deeplink)
        }
        // Runs after the launch event has been launched, so a token set before tracking started
        // goes out behind it; the first-launch flag is cleared only after all of this.
        sendPushTokenIfNeeded()
        // Set not first launch Completed
        userStore.setFirstLaunch(false)
    }

    /**
     * Reads all three store referrers before building the install event, suspending on each source
     * in turn.
     */
    private suspend fun processAppInstalledEvent(eventType: EventType, timestamp: Long, deeplink: String?) {
        var mutableEventType = eventType
        var mutableDeeplink = deeplink
        val googleReferrer: InstallReferrerSource.GoogleReferrer? = installReferrerSource.getGoogleInstallReferrer()
        if (googleReferrer != null) {
            Logger.d("Google install referrer received : " + googleReferrer.referrer)
        }
        val oneStoreReferrer: InstallReferrerSource.OneStoreReferrer? = installReferrerSource.getOneStoreInstallReferrer()
        if (oneStoreReferrer != null) {
            Logger.d("One store install referrer received : " + oneStoreReferrer.referrer)
        }
        val huaweiReferrer: InstallReferrerSource.HuaweiReferrer? = installReferrerSource.getHuaweiInstallReferrer()
        if (huaweiReferrer != null) {
            Logger.d("Huawei install referrer received : " + huaweiReferrer.referrer)
        }

        // Only an install without a direct deep link looks for a deferred one; a DEEPLINK_INSTALL
        // keeps the link from its intent.
        if (eventType == EventType.ORGANIC_INSTALL) {
            mutableDeeplink = getDeferredDeeplinkData()
            if (!mutableDeeplink.isNullOrEmpty()) {
                // the deep link is based on the deferred deep link
                // change the event type for tracking deferred deep linking
                mutableEventType = EventType.DEEPLINK_INSTALL
                processDeferredDeeplinkData(mutableDeeplink)
            }
        }
        trackEvent(
            eventType = mutableEventType,
            eventId = userStore.installEventUuid(),
            timestamp = timestamp,
            userInfo = ModelMapper.toUserInfo(userStore, config.isUserInfoHashEnabled),
            eventMeta = createEventMeta(
                source = EventSource.SDK,
                deeplink = mutableDeeplink,
                googleReferrer = googleReferrer,
                oneStoreReferrer = oneStoreReferrer,
                huaweiReferrer = huaweiReferrer
            )
        )
    }

    /**
     * userInfo and eventMeta are captured by the caller at call time; only device, app and
     * advertising data are gathered later inside the coroutine.
     */
    private fun trackEvent(
        eventType: EventType,
        eventId: String = UUID.randomUUID().toString(),
        timestamp: Long,
        userInfo: UserInfo,
        eventMeta: EventMeta,
    ) = scope.launch {
        val body: DeferredDeeplinkRequest = createEventBody(
            eventId = eventId,
            timestamp = timestamp,
            userInfo = userInfo,
            eventMeta = eventMeta
        )
        eventSender.process(eventType, body)
    }

    /**
     * Runs on the main thread in GlobalScope, separate from scope and its error handler, and does
     * not hold up the install event.
     */
    private fun processDeferredDeeplinkData(deferredDeeplinkData: String) = GlobalScope.launch(Dispatchers.Main) {
        // With no listener registered, the deferred link is opened by default.
        val shouldLaunchReceivedDeferredDeeplink =
            config.onDeferredDeeplinkReceiveListener?.shouldLaunchReceivedDeferredDeeplink(
                Uri.parse(deferredDeeplinkData)
            ) ?: true
        if (!shouldLaunchReceivedDeferredDeeplink) {
            return@launch
        }

        try {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity Context.
            val deeplinkIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(deferredDeeplinkData)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(deeplinkIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.f("Deferred deeplink data has been received but could not find any available activity that handle `$deferredDeeplinkData` link")
        }
    }

    /**
     * Tries Facebook first when enabled; a null or empty result falls back to a request to
     * deeplinkHandler, all on the IO dispatcher.
     */
    private suspend fun getDeferredDeeplinkData(): String? = withContext(Dispatchers.IO) {
        var deferredDeeplinkData: String? = null
        if (config.isFacebookDeferredAppLinkEnabled) {
            deferredDeeplinkData = getFacebookDeferredAppLink()
        }
        if (!deferredDeeplinkData.isNullOrEmpty()) {
            return@withContext deferredDeeplinkData
        }

        // Built with defaults only, so this request has a fresh id and timestamp but no user info
        // or event meta.
        val requestBody = createEventBody()
        return@withContext deeplinkHandler.getDeferredDeeplink(requestBody)
    }

    private fun trackAppEvent(
        eventType: EventType,
        timestamp: Long,
        deeplink: String?
    ) {
        val userInfo = ModelMapper.toUserInfo(userStore, config.isUserInfoHashEnabled)
        val eventMeta = createEventMeta(EventSource.SDK, deeplink)
        trackEvent(eventType, timestamp = timestamp, userInfo = userInfo, eventMeta = eventMeta)
    }

    /**
     * Only links accepted by isDeeplinkLink are counted as tracking-link clicks.
     */
    private fun storeDeeplink(intent: Intent) {
        if (deeplinkHandler.isDeeplinkLink(intent.dataString)) {
            val deeplink = intent.dataString
            deeplinkHandler.increaseTrackingLinkClickEvent(deeplink)
        }
    }

    /**
     * Same deep-link handling as onAppLaunched, but the base type is FOREGROUND or
     * FOREGROUND_WITH_SESSION_EXPIRED.
     */
    private fun onForeground(intent: Intent, timestamp: Long) {
        val isSessionExpired = isSessionExpired(timestamp)
        var eventType: EventType = if (isSessionExpired) {
            EventType.FOREGROUND_WITH_SESSION_EXPIRED
        } else {
            EventType.FOREGROUND
        }

        // Clears clientIdentity's cache before the launched coroutine builds the body from
        // getGoogleAdvertisingId and the other identity calls.
        clientIdentity.clearCache()

        var deeplink: String? = null

        if (IntentUtils.isActionView(intent) and IntentUtils.hasData(intent)) {
            deeplink = intent.dataString
            if (!config.isTrackAirbridgeLinkOnly || deeplinkHandler.hasAirbridgeParameter(deeplink)) {
                eventType = resolveDeeplinkEventType(eventType)
                storeDeeplink(intent)
            } else {
                deeplink = null
            }
        }
        trackEvent(
            eventType = eventType,
            timestamp = timestamp,
            userInfo = ModelMapper.toUserInfo(userStore, config.isUserInfoHashEnabled),
            eventMeta = createEventMeta(
                source = EventSource.SDK,
                deeplink = deeplink,
            )
        )
    }

    private fun onBackground(timestamp: Long) {
        // Stored before tracking; this is the reference that the next isSessionExpired measures
        // against.
        userStore.setLastActiveMillis(timestamp)
        trackEvent(
            eventType = EventType.BACKGROUND,
            timestamp = timestamp,
            userInfo = ModelMapper.toUserInfo(userStore, config.isUserInfoHashEnabled),
            eventMeta = createEventMeta(EventSource.SDK)
        )
    }

    private fun sendPushTokenIfNeeded() {
        // A token queued before startTracking stays pending until a later launch calls this again.
        if (started.get() && userStore.isPushTokenPending()) {
            trackEvent(
                eventType = EventType.REGISTER_PUSH_TOKEN,
                timestamp = System.currentTimeMillis(),
                userInfo = ModelMapper.toUserInfo(userStore, config.isUserInfoHashEnabled),
                eventMeta = createEventMeta(EventSource.SDK, pushToken = userStore.pushToken())
            )
            // The flag is cleared once the send coroutine is launched, not after the send
            // finishes.
            userStore.setPushTokenPending(false)
        }
    }

    /**
     * Collects app, device and advertising identity data into one request body; every parameter
     * has a default, so getDeferredDeeplinkData can call it bare.
     */
    private suspend fun createEventBody(
        eventId: String = UUID.randomUUID().toString(),
        timestamp: Long = System.currentTimeMillis(),
        userInfo: UserInfo? = null,
        eventMeta: EventMeta? = null
    ): DeferredDeeplinkRequest {
        val sdkVersion = "M_A_v2.14.0"
        val platform = config.platform
        val appInfo = AppInfo2(
            version = deviceInfo.getAppVersionName(),
            build = deviceInfo.getAppVersionCode().toString(),
            name = deviceInfo.getPackageName()
        )
        val deviceId = clientIdentity.getUUID()
        val instanceId = clientIdentity.appSessionId
        // getGoogleAdvertisingId and getHuaweiAdvertisingId are each called twice, once for the id
        // and once for the limit-ad-tracking flag.
        val advertisingId = clientIdentity.getGoogleAdvertisingId()?.advertisingId
        val isLimitedAdTracking = clientIdentity.getGoogleAdvertisingId()?.isLimitAdTrackingEnabled
        val adInfoRetry = clientIdentity.getHuaweiAdvertisingId()?.advertisingId
        val isLimitedAdTrackingRetry = clientIdentity.getHuaweiAdvertisingId()?.isLimitAdTrackingEnabled
        val device = ModelMapper.toReportData(
            deviceInfo,
            deviceId,
            instanceId,
            advertisingId,
            isLimitedAdTracking,
            adInfoRetry,
            isLimitedAdTrackingRetry,
            config.isLocationCollectionEnabled
        )

        return DeferredDeeplinkRequest(
            eventId = eventId,
            sdkVersion = sdkVersion,
            platform = platform,
            appInfo = appInfo,
            device = device,
            user = userInfo,
            eventMeta = eventMeta,
            timestamp = timestamp,
        )
    }

    /**
     * Bundles session state, the deep link, referrer data and the optional push token or payload
     * into the meta shared by all event kinds.
     */
    private fun createEventMeta(
        source: EventSource,
        deeplink: String? = null,
        googleReferrer: InstallReferrerSource.GoogleReferrer? = null,
        oneStoreReferrer: InstallReferrerSource.OneStoreReferrer? = null,
        huaweiReferrer: InstallReferrerSource.HuaweiReferrer? = null,
        pushToken: String? = null,
        payload: EventPayload? = null
    ): EventMeta {
        // A missing session id becomes an empty string, and hasDeeplink stays null when there is
        // no link; both referrer timestamps are multiplied by 1000, for example 1700 becomes
        // 1700000.
        return EventMeta(
            sessionId = userStore.sessionId() ?: "",
            sessionStartTimestamp = userStore.sessionStartMillis(),
            sessionTimeoutMilliSeconds = config.sessionTimeoutMillis,
            source = source.value,
            deeplink = deeplink,
            hasDeeplink = if (deeplink.isNullOrEmpty()) null else deeplinkHandler.isDeeplinkLink(deeplink),
            installOs = deviceInfo.getFirstInstallTime(),
            installReferrerSourceClickTimestamp = googleReferrer?.installBeginTime?.times(1000),
            installReferrerSourceName = googleReferrer?.referrer,
            pushToken = pushToken,
            pushTokenReceivedTimestamp = googleReferrer?.clickTime?.times(1000),
            referrerInfo = InstallReferrerInfo(
                googleReferrer = googleReferrer?.let(ModelMapper::toGoogleReferrerData),
                oneStoreReferrer = oneStoreReferrer?.let(ModelMapper::toOneStoreReferrerData),
                huaweiReferrer = huaweiReferrer?.let(ModelMapper::toHuaweiReferrerData)
            ),
            appMarketIdentifier = config.getAppMarketIdentifier(context),
            eventPayload = payload
        )
    }

    /**
     * Maps organic types to deep-link types, for example ORGANIC_REOPEN or FOREGROUND to
     * DEEPLINK_REOPEN; any other type, such as BACKGROUND, is returned unchanged.
     */
    private fun resolveDeeplinkEventType(eventType: EventType): EventType {
        return when (eventType) {
            EventType.ORGANIC_INSTALL -> EventType.DEEPLINK_INSTALL
            EventType.ORGANIC_REOPEN,
            EventType.FOREGROUND -> EventType.DEEPLINK_REOPEN

            EventType.ORGANIC_OPEN,
            EventType.FOREGROUND_WITH_SESSION_EXPIRED -> EventType.DEEPLINK_OPEN

            else -> eventType
        }
    }

    /**
     * Also starts a new session as a side effect, so calling it twice for one event could rotate
     * the session id twice.
     */
    private fun isSessionExpired(timestamp: Long): Boolean {
        val diff = timestamp - userStore.lastActiveMillis()
        // The comparison is inclusive, so a gap equal to the timeout counts as expired; for
        // example, a timeout of 300000 with last active 1000 and timestamp 400000 gives a diff of
        // 399000, which is expired.
        val isExpired = config.sessionTimeoutMillis <= diff
        if (isExpired) {
            userStore.setSessionId(UUID.randomUUID().toString())
            // The new session start uses the current clock, not the event timestamp passed in.
            userStore.setSessionStartMillis(System.currentTimeMillis())
        }
        return isExpired
    }

    /**
     * Returns the Facebook deferred target URI as a string, or null when the SDK is absent, a
     * reflective call throws, or no answer comes within 3000 ms.
     */
    private suspend fun getFacebookDeferredAppLink(): String? {
        var appLinkUrl: String? = null

        // On timeout, withTimeoutOrNull cancels the wait and appLinkUrl keeps its initial null.
        withTimeoutOrNull(3000L) {
            // The Facebook SDK is reached through reflection so that it stays an optional dependency
            appLinkUrl = suspendCancellableCoroutine<String?> { continuation ->
                try {
                    val appLinkDataClass = Class.forName("com.facebook.applinks.AppLinkData")
                    val completionHandlerClass = Class.forName("com.facebook.applinks.AppLinkData\$CompletionHandler")
                    // The proxy stands in for the callback interface; it answers every method with
                    // null and resumes only on onDeferredAppLinkDataFetched.
                    val completionHandler = Proxy.newProxyInstance(
                        completionHandlerClass.classLoader,
                        arrayOf(completionHandlerClass)
                    ) { _, method, args ->
                        if (method.name == "onDeferredAppLinkDataFetched" && continuation.isActive) {
                            val appLinkData = args?.firstOrNull()
                            // getTargetUri is looked up on the runtime class of the callback
                            // argument; a null argument yields a null result.
                            val targetUri = appLinkData?.javaClass?.getMethod("getTargetUri")?.invoke(appLinkData)
                            continuation.resume(targetUri?.toString())
                        }
                        null
                    }
                    appLinkDataClass
                        .getMethod("fetchDeferredAppLinkData", Context::class.java, completionHandlerClass)
                        .invoke(null, context, completionHandler)
                } catch (e: Exception) {
                    // The isActive check avoids resuming a continuation that was already resumed
                    // or cancelled by the timeout.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }
        }
        return appLinkUrl
    }
}
