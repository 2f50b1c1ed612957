package app.welratia

import app.network.EvvatecClient
import app.syrinix.InstalledAppLoader
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/** Keeps the listed remote-control packages that are installed here. */
internal class RcaRequestMapper(
    val pipeline: RemoteAppRequester.RemoteAppPipeline,
    val requestRef: Ref.ObjectRef<String?>,
    val client: EvvatecClient
) : Function<List<String>, Single<List<String>>> {
    override fun apply(packageIds: List<String>): Single<List<String>> {
        val installed = InstalledAppLoader(emptyList()).call().second.toSet()
        return Single.just(packageIds.filter { it in installed })
    }
}
