package coroutine.future

import java.util.concurrent.CancellationException

import k2.a_2
import k2.c_2
import kotlinx.coroutines.Job
import p7.b_2

class ResultFuture<R>(
    val job: Job,
    val underlying: c_2<R> = c_2(),
) : b_2<R> by underlying {

    init {
        // Mirrors the job's outcome into the underlying future
        job.invokeOnCompletion {
            if (it == null) {
                require(underlying.isDone)
            } else if (it is CancellationException) {
                underlying.cancel(true)
            } else {
                underlying.k(it.cause ?: it)
            }
        }
    }

    override fun isCancelled(): Boolean = underlying.a is a_2.c_2
}
