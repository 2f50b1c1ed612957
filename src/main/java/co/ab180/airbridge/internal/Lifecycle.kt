/*
 * Serialises lifecycle events: callers put an event, a timestamp and a cloned intent into a
 * blocking queue. A single coroutine on a dedicated thread takes the events one by one, calls the
 * listener and then waits 300 ms. The companion holds a lazily created instance. listen replaces
 * any earlier listener job, and stop cancels it, closes the thread and drops the instance so the
 * next call starts fresh. Events enqueued before listen stay queued until a listener starts.
 */
package co.ab180.airbridge.internal

import android.content.Intent
import co.ab180.airbridge.internal.util.IntentUtils
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runInterruptible

/**
 * An Event queue which keeps the order of lifecycle events.
 *
 */
internal class Lifecycle {

    enum class LifecycleEvent {
        LAUNCHED, BACKGROUNDED, FOREGROUNDED
    }

    private val eventQueue = LinkedBlockingQueue<Triple<LifecycleEvent, Long, Intent>>()
    /**
     * Registered under CoroutineExceptionHandler's own key, so the scope uses it for uncaught
     * failures in the listener loop.
     */
    private val exceptionHandler = LifecycleExceptionHandler(CoroutineExceptionHandler)
    private val dispatcher = newSingleThreadContext("lifecycle-handler-thread")
    private val scope = CoroutineScope(dispatcher + exceptionHandler)

    private var listenJob: Job? = null

    /**
     * The intent goes through IntentUtils.cloneIntent, and a null intent is replaced with an empty
     * Intent, so the listener always receives a non-null one.
     */
    private fun enqueue(event: LifecycleEvent, intent: Intent?, timestamp: Long = System.currentTimeMillis()) {
        eventQueue.put(
            Triple(event, timestamp, intent?.let {
                IntentUtils.cloneIntent(it)
            } ?: Intent())
        )
    }

    private fun listen(listener: suspend (LifecycleEvent, Long, Intent) -> Unit) {
        // Only one consumer loop runs at a time; a second listen cancels the first, and events
        // still queued go to the new listener.
        listenJob?.cancel()

        listenJob = scope.launch {
            while (true) {
                // runInterruptible lets cancellation interrupt the blocking take, which otherwise
                // would hold the single thread indefinitely.
                val (event, timestamp, intent) = runInterruptible { eventQueue.take() }
                // If the listener throws, the loop ends and the handler logs the exception; no
                // further events are taken until listen is called again.
                listener(event, timestamp, intent)

                // To keep the event order, delay for 300ms every available event.
                delay(300L)
            }
        }
    }

    private fun cancelListen() {
        listenJob?.cancel()
    }

    private class LifecycleExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(
                exception,
                "Unexpected exception emitted in lifecycle runner"
            )
        }
    }

    companion object {
        private var instance: Lifecycle? = null

        private fun getOrCreateInstance(): Lifecycle {
            return (instance ?: Lifecycle().also {
                instance = it
            })
        }

        @Suppress("unused")
        private fun reset() {
        }

        fun enqueue(
            event: LifecycleEvent,
            intent: Intent?,
            timestamp: Long = System.currentTimeMillis()
        ) = getOrCreateInstance().enqueue(event, intent, timestamp)

        fun listen(listener: suspend (LifecycleEvent, Long, Intent) -> Unit) =
            getOrCreateInstance().listen(listener)

        /**
         * Queued events are discarded along with the instance, and a later enqueue or listen
         * creates a new queue and thread.
         */
        fun stop() {
            instance?.cancelListen()
            instance?.dispatcher?.close()
            instance = null
        }
    }
}
