package app.welratia

import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Pairs the list with the stored request id.
 */
internal class ResultWrapper(private val requestIdRef: Ref.ObjectRef<String?>) : Function<List<*>, Single<*>> {
    override fun apply(list: List<*>): Single<*> {
        return Single.just(Pair(requestIdRef.element, list))
    }
}
