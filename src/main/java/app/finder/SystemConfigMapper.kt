/*
 * A stateless mapper that wraps one SystemConfig in an already-completed Single, holding a pair of
 * null and a one-element list.
 */
package app.finder

import com.evvatec.android.sdk.base.model.config.SystemConfig
import io.reactivex.Single
import io.reactivex.functions.Function

internal object SystemConfigMapper : Function<SystemConfig, Single<Pair<Any?, List<SystemConfig>>>> {

	override fun apply(systemConfig: SystemConfig): Single<Pair<Any?, List<SystemConfig>>> =
			Single.just(Pair(null, arrayListOf(systemConfig)))
}
