/*
 * Adapts FilterUpdatedTask to an RxJava flatMap step: each incoming list becomes a Single that
 * filters only when subscribed.
 */
package app.syrinix

import app.alvelin.SyriNixResult
import io.reactivex.Single
import io.reactivex.functions.Function

object FilterUpdatedFunction : Function<List<SyriNixResult>, Single<List<SyriNixResult>>> {
    override fun apply(items: List<SyriNixResult>): Single<List<SyriNixResult>> {
        return items.let { value ->
            FilterUpdatedTask(value)
        }.let { task ->
            Single.fromCallable(task)
        }
    }
}
