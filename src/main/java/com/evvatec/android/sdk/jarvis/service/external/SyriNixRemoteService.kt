/*
 * Bound Android service that relays results from the shared FinderClient engine to callbacks
 * registered by other apps. onCreate gets the engine singleton and gives it and several static
 * holders the application context the first time. It then attaches three listeners, for config,
 * fake app and remote app results. Each listener packs engine results into a Bundle and broadcasts
 * it to the callback list stored in clients under that id. onDestroy detaches those listeners so
 * the engine stops calling into a destroyed service.
 */
package com.evvatec.android.sdk.jarvis.service.external

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import app.finder.SyriNixExternalCallback
import app.finder.ipc.SyriNixCallback
import app.finder.ipc.SyriNixExternalStub
import callback.ConfigListener
import callback.FakeAppListener
import callback.RemoteAppListener
import app.syrinix.FakeAppRepository
import settings.SettingsStore
import apk.update.S3Clients
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.config.SystemConfig
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.base.model.remote_app.RemoteAppResult
import syrinix.FinderClient
import notifier.NotificationHelper

class SyriNixRemoteService : Service() {

    /**
     * Set in onCreate; reading it before onCreate runs throws.
     */
    private lateinit var syriNixInstance: FinderClient

    public fun getSyriNixInstance(): FinderClient {
        return syriNixInstance
    }

    /**
     * Maps a client id to its callback holder; broadcastToCallbacks does nothing for ids that are
     * not present.
     */
    val clients = mutableMapOf<Int, SyriNixExternalCallback>()

    // Invokes the action on every callback registered for the given client id
    private fun broadcastToCallbacks(id: Int, action: (SyriNixCallback) -> Unit) {
        clients[id]?.callback?.apply {
            // beginBroadcast returns the callback count and must be paired with finishBroadcast.
            // Catching per item lets one failing callback leave the rest still notified.
            for (i in 0 until this.beginBroadcast()) {
                try {
                    this.getBroadcastItem(i).apply(action)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            this.finishBroadcast()
        }
    }

    /**
     * Kept as fields so onDestroy can remove the same instances that onCreate registered.
     */
    var configCallback: ConfigListener? = null
    var fakeAppCallback: FakeAppListener? = null
    var remoteAppCallback: RemoteAppListener? = null

    override fun onBind(intent: Intent?): IBinder {

        return binder
    }

    /**
     * One binder per service instance, so every bind receives the same object.
     */
    private val binder = ExternalBinder()

    /** The Binder that other apps call; its transactions reach this service's clients and engine. */
    inner class ExternalBinder : SyriNixExternalStub() {
        // Lets binder code reach the enclosing service and its clients and engine.
        val service: SyriNixRemoteService get() = this@SyriNixRemoteService
    }

    override fun onCreate() {
        super.onCreate()

        //Initialize syriNix instance if not
        syriNixInstance = FinderClient.getInstance().apply {
            if (context == null) {
                context = applicationContext
                FakeAppRepository.context = applicationContext
                SettingsStore.context = context!!
                S3Clients.appContext = context!!
                NotificationHelper.context = context!!
            }
        }

        // Add fake finder data listener to service callback
        // CONFIGS
        configCallback = object : ConfigListener {

            // Config errors reach clients as a state change carrying the engine's status code.
            override fun onError(id: Int, key: String?, statusCode: Int) {
                broadcastToCallbacks(id) { callback ->
                    callback.onStateChanged(statusCode)
                }
            }

            override fun onConfigs(id: Int, key: String?, configs: List<SystemConfig?>?) {
                if (configs != null) {
                    // Only the first config is sent, under the key "config". The return skips the
                    // fallback below.
                    configs.getOrNull(0)?.let { config ->
                        val bundle = Bundle().apply { putParcelable("config", config) }
                        broadcastToCallbacks(id) { callback -> callback.onReady(bundle) }
                        return
                    }
                }
                // A null or empty list, or a null first element, reports state 101 to every
                // callback instead.
                clients[id]?.callback?.apply {
                    for (i in 0 until this.beginBroadcast()) {
                        try {
                            this.getBroadcastItem(i).onStateChanged(101)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    this.finishBroadcast()
                }
            }
        }

        getSyriNixInstance().configListener.addListener(configCallback!!)

        // Fake app watch, valid results excluded
        fakeAppCallback = object : FakeAppListener {

            override fun onError(id: Int, key: String?, statusCode: Int) {
                broadcastToCallbacks(id) { callback ->
                    callback.onStatusCode(key, statusCode)
                }
            }

            override fun onResults(id: Int, key: String?, results: List<FakeAppResult>?) {

                // Add fake apps final results
                // Filter externally only interesting fake apps data exclude valid data
                var filterResults =
                    results?.filter { it.result != FakeAppResultStatus.VALID } ?: emptyList()
                // Only the first chunk is sent. With 250 non-valid results, items 1 to 100 are
                // delivered and the other 150 are not. An empty list gives no chunk and falls back
                // to empty.
                var batchResults = filterResults?.chunked(100)?.firstOrNull() ?: emptyList()
                val resultsBundle = Bundle().apply {
                    putParcelableArrayList("resultList", ArrayList(batchResults))
                }
                broadcastToCallbacks(id) { callback ->
                    callback.onFinderEvent(key, resultsBundle)
                }

                //Send notification
                val danger = results?.any {
                    it.result == FakeAppResultStatus.DANGER &&
                        !getSyriNixInstance().fakeAppClient.hasFakeApp(
                            getSyriNixInstance().pid,
                            getSyriNixInstance().config.siteId,
                            getSyriNixInstance().config.packageId,
                            getSyriNixInstance().config.licenseKey,
                            packageId = it.packageId
                        )
                }
                // danger is null when results is null, so only an explicit true triggers the
                // notification.
                if (danger == true) {
                    NotificationHelper.showNotification()
                }
            }
        }
        getSyriNixInstance().fakeAppClient.addListener(fakeAppCallback!!)

        // Remote app watch listener
        remoteAppCallback = object : RemoteAppListener {
            override fun onError(id: Int, key: String?, statusCode: Int) {
                broadcastToCallbacks(id) { callback ->
                    callback.onErrorCode(key, statusCode)
                }
            }

            override fun onResults(id: Int, key: String?, results: List<RemoteAppResult>?) {
                // Add remote apps results
                val remoteAppBundle = Bundle().apply {
                    // A null result list is sent as an empty "resultList" so clients always find
                    // the key.
                    putParcelableArrayList("resultList", ArrayList(results ?: emptyList()))
                }
                broadcastToCallbacks(id) { callback ->
                    callback.onFinderDataReady(key, remoteAppBundle)
                }
            }
        }
        getSyriNixInstance().remoteStatus.addListener(remoteAppCallback!!)
    }

    // The engine outlives the service: a destroyed service takes its listeners off it
    override fun onDestroy() {
        getSyriNixInstance().configListener.externalListeners.remove(configCallback!!)
        getSyriNixInstance().fakeAppClient.externalListeners.remove(fakeAppCallback!!)
        getSyriNixInstance().remoteStatus.externalListeners.remove(remoteAppCallback!!)
        super.onDestroy()
    }

    public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // may then receive a null intent, which this method ignores.
        return START_STICKY
    }
}
