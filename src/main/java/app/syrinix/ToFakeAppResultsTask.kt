/*
 * Converts stored results into FakeAppResult values, adding each package's installer, version code
 * and version name from PackageManager; ListToObservableFunction runs it for observeApps.
 */
package app.syrinix

import app.alvelin.SyriNixResult
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import java.util.concurrent.Callable

class ToFakeAppResultsTask(
    val items: List<SyriNixResult>
) : Callable<List<FakeAppResult>> {
    override fun call(): List<FakeAppResult> {
        return items.map { item ->
            val packageId = item.packageId

            val packageManager = FakeAppRepository.context.packageManager

            // An uninstalled package throws NameNotFoundException here and fails the whole
            // conversion.
            val packageInfo = packageManager.getPackageInfo(packageId, 0)
            // The deprecated int versionCode is widened to Long; on newer API levels it holds only
            // the lower part of the long version code.
            @Suppress("DEPRECATION")
            val longVersionCode = packageInfo.versionCode.toLong()
            @Suppress("DEPRECATION")
            val installerPackageName = packageManager.getInstallerPackageName(packageId)

            FakeAppResult(
                item.packageId,
                installerPackageName,
                longVersionCode,
                packageInfo.versionName.orEmpty(),
                item.fakeAppResult,
                item.reasonCode,
                item.isUserAllowed,
                item.createdAt,
                item.modifiedAt
            )
        }
    }
}
