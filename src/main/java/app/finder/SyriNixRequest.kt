/*
 * Carries the four identifying strings of one config request. Invoking it builds a Single that
 * fetches the system config through ConfigCallable and maps the result with SystemConfigMapper
 * into a pair of null and a one-element list.
 */
package app.finder

import app.functions.Function3
import com.evvatec.android.sdk.base.model.SyriNixConfig
import com.evvatec.android.sdk.base.model.config.SystemConfig
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import app.network.ConfigClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class SyriNixRequest(
	val packageId: String,
	val siteId: String,
	val licenseKey: String,
	val versionName: String
): Function3<SyriNixConfig, EvvatecJarvisCore, ConfigClient, Single<Pair<Any?, List<SystemConfig>>>> {

	override fun invoke(
		syriNixConfig: SyriNixConfig,
		coreInstance: EvvatecJarvisCore,
		client: ConfigClient
	): Single<Pair<Any?, List<SystemConfig>>> {
		// syriNixConfig and coreInstance are not read. subscribeOn runs the blocking fetch on io,
		// observeOn keeps the mapping there, and a thrown fetch error ends the Single with
		// onError.
		return Single
            .fromCallable(ConfigCallable(this, client))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
			.flatMap(SystemConfigMapper)
	}
}
