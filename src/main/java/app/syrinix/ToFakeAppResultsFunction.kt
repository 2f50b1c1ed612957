/*
 * Adapts ToFakeAppResultsAltTask to an RxJava flatMap step, turning each list of stored results
 * into a Single that converts them only when subscribed.
 */
package app.syrinix

import app.alvelin.SyriNixResult
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import io.reactivex.Single
import io.reactivex.functions.Function

object ToFakeAppResultsFunction : Function<List<SyriNixResult>, Single<List<FakeAppResult>>> {
    override fun apply(items: List<SyriNixResult>): Single<List<FakeAppResult>> {
        return items.let { value ->
            ToFakeAppResultsAltTask(value)
        }.let { task ->
            Single.fromCallable(task)
        }
    }
}
