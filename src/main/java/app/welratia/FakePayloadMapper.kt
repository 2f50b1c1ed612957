package app.welratia

import com.evvatec.android.sdk.base.model.SyriNixPayload
import app.network.EvvatecClient
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Stamps the install id on the payload and syncs it with the fake-package endpoint.
 */
internal class FakePayloadMapper(val state: FakeAppPipeline, val client: EvvatecClient) :
    Function<SyriNixPayload, Maybe<*>> {
    override fun apply(payload: SyriNixPayload): Maybe<*> {
        payload.setInstallId(state.installId)
        return Maybe.fromCallable(FakeSyncCallable(this, payload))
    }
}
