/*
 * A completion callback that, when invoked with any cause or with null, cancels the
 * CancellationSignal first and then the Job.
 */
package app.room.coroutines

import android.os.CancellationSignal
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor

class CallableJobCancelHandler(
    private val job: Job,
    private val context: ContinuationInterceptor,
    private val cancellationSignal: CancellationSignal
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cancellationSignal.cancel()
        job.cancel()
    }

}
