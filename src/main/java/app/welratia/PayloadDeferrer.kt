/*
 * Holds no state, so RemoteAppRequester reuses INSTANCE in its flatMapMaybe step, which turns the
 * single payload into a Maybe that emits it.
 */
package app.welratia

import com.evvatec.android.sdk.base.model.SyriNixPayload
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Re-emits the payload as a [Maybe].
 */
internal class PayloadDeferrer : Function<SyriNixPayload, Maybe<SyriNixPayload>> {
    override fun apply(payload: SyriNixPayload): Maybe<SyriNixPayload> {
        return Maybe.fromCallable(PayloadCallable(payload))
    }

    companion object {
        val INSTANCE: PayloadDeferrer = PayloadDeferrer()
    }
}
