/*
 * Unlike ResultWrapper it holds no reference, so one shared INSTANCE can serve every caller.
 */
package app.welratia

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Pairs the list with no request id.
 */
internal class EmptyResultWrapper : Function<List<*>, Single<*>> {
    override fun apply(list: List<*>): Single<*> {
        return Single.just(Pair(null, list))
    }

    companion object {
        val INSTANCE: EmptyResultWrapper = EmptyResultWrapper()
    }
}
