package coroutine.future

import java.util.concurrent.CancellationException

import androidx.work.impl.utils.futures.SettableFuture as c_2
import kotlinx.coroutines.Job
import com.google.common.util.concurrent.ListenableFuture as b_2

class ResultFuture<R>(
    val job: Job,
    val underlying: c_2<R> = c_2.create(),
) : b_2<R> by underlying {

    init {
        // Mirrors the job's outcome into the underlying future
        job.invokeOnCompletion {
            if (it == null) {
                require(underlying.isDone)
            } else if (it is CancellationException) {
                underlying.cancel(true)
            } else {
                underlying.setException(it.cause ?: it)
            }
        }
    }

    override fun isCancelled(): Boolean = underlying.isCancelled
}
