/*
 * Runs a Callable once and hands its outcome to a suspended continuation, resuming with the
 * returned value or with whatever the call threw.
 */
package app.room.coroutines

import android.os.CancellationSignal
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.Callable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resumeWithException

class CallableJobCoroutine(
    private val continuation: CancellableContinuation<Any?>,
    private val context: ContinuationInterceptor,
    private val callable: Callable<*>,
    private val cancellationSignal: CancellationSignal
) {
    fun run() {
        try {
            val result = callable.call()
            continuation.resumeWith(Result.success(result))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
