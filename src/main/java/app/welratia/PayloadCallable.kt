/*
 * Hands back an already built payload so Maybe.fromCallable can wrap it.
 */
package app.welratia

import com.evvatec.android.sdk.base.model.SyriNixPayload
import java.util.concurrent.Callable

internal class PayloadCallable(private val payload: SyriNixPayload) : Callable<SyriNixPayload> {
    override fun call(): SyriNixPayload = payload
}
