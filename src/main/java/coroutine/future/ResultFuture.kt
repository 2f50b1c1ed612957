/*
 * Exposes a coroutine Job as a ListenableFuture by delegating to a SettableFuture and copying the
 * job's end state into it.
 */
package coroutine.future

import java.util.concurrent.CancellationException

import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job
import com.google.common.util.concurrent.ListenableFuture

class ResultFuture<R>(
    val job: Job,
    val underlying: SettableFuture<R> = SettableFuture.create(),
) : ListenableFuture<R> by underlying {

    init {
        // Mirrors the job's outcome into the underlying future
        job.invokeOnCompletion {
            if (it == null) {
                // On normal completion the future must already have been set, otherwise require
                // throws.
                require(underlying.isDone)
            } else if (it is CancellationException) {
                underlying.cancel(true)
            } else {
                // Unwraps one level of cause when there is one.
                underlying.setException(it.cause ?: it)
            }
        }
    }

    override fun isCancelled(): Boolean = underlying.isCancelled
}
