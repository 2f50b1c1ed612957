package app.welratia

import android.content.Context
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import app.network.EvvatecClient
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Sends the results that need a detail check to the integrity endpoint; with none,
 * answers with the stored request id.
 */
internal class DetailCheckFilter(
    val pipeline: FakeAppPipeline,
    val requestRef: Ref.ObjectRef<String?>,
    val core: EvvatecJarvisCore,
    val context: Context,
    val metaRef: Ref.ObjectRef<String?>,
    val client: EvvatecClient
) : Function<List<FakeAppResult>, Single<*>> {
    override fun apply(items: List<FakeAppResult>): Single<*> {
        val detailItems = items.filter { app -> app.result.needDetailCheck() }
        return if (detailItems.isEmpty()) {
            Single.fromCallable(EmptyResponseCallable(this))
        } else {
            Single.fromCallable(IntegrityCheckCallable(this, detailItems))
        }
    }
}
