package co.ab180.airbridge.internal

import co.ab180.airbridge.internal.model.info.EventType
import co.ab180.airbridge.internal.model.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.network.ApiClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent

/**
 * Sends the tracker's events to the attribution server one at a time, in order. [close] ends the
 * current run: events still waiting from before it are dropped.
 */
internal class DeviceInfoProviderImpl : DeviceInfoProvider {

    private val apiClient: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    private val order = Mutex()

    @Volatile
    private var run = 0

    private suspend fun send(eventType: EventType, request: DeferredDeeplinkRequest) {
        val queuedIn = run
        order.withLock { sendInOrder(queuedIn, eventType, request) }
    }

    private suspend fun sendInOrder(queuedIn: Int, eventType: EventType, request: DeferredDeeplinkRequest) {
        if (queuedIn != run) {
            Logger.d("Event ${eventType.name} dropped: it was queued before the sender closed")
            return
        }
        try {
            apiClient.sendEvent(eventType, request)
        } catch (e: Exception) {
            Logger.error(e, "Failed to send event ${eventType.name}")
        }
    }

    override suspend fun process(eventType: EventType, request: DeferredDeeplinkRequest) = send(eventType, request)

    override fun close() {
        run++
    }
}
