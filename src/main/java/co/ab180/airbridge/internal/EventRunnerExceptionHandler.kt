/*
 * A coroutine context element that logs uncaught exceptions from event runner coroutines through
 * Logger, under a key the caller supplies.
 */
package co.ab180.airbridge.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class EventRunnerExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(
            exception,
            "Unexpected exception emitted in event runner"
        )
    }
}
