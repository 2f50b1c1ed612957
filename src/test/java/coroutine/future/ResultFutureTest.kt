package coroutine.future

import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Job
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultFutureTest {

    @Test
    fun failedJobFailsTheFutureAndCancelledJobCancelsIt() {
        val error = IllegalStateException("boom")
        val failed = ResultFuture<Int>(Job().apply { completeExceptionally(error) })
        assertSame(error, assertThrows(ExecutionException::class.java) { failed.get() }.cause)

        val job = Job()
        val cancelled = ResultFuture<Int>(job)
        job.cancel()
        assertTrue(cancelled.isCancelled)
        assertTrue(cancelled.isDone)
    }
}
