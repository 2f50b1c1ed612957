/*
 * Loads the app scan results, pairs each with its installed package's label, icon and version, and
 * publishes the list to the view model. The loading runs on the IO dispatcher; resultList and then
 * loaded are written back on the caller's context, so loaded turns true only after the list is
 * assigned.
 */
package app.protect

import android.content.pm.PackageInfo
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import syrinix.FinderClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import android.content.pm.PackageManager

internal class CachedFakeAppFetcher(private val viewModel: AppProtectViewModel) {
   suspend fun fetch() {
      val packageManager = viewModel.context.packageManager
      val resultList = withContext(Dispatchers.IO) {
         AppInfoLoader(packageManager).load()
      }
      viewModel.resultList.value = resultList
      viewModel.loaded.set(true)
   }

   private class AppInfoLoader(private val packageManager: PackageManager) {
      private fun FakeAppResult.toListItem(pkgInfo: PackageInfo): FakeAppResultItem =
         FakeAppResultItem(
            appName = pkgInfo.applicationInfo.loadLabel(packageManager).toString(),
            appIcon = pkgInfo.applicationInfo.loadIcon(packageManager),
            packageId = this.packageId,
            versionName = pkgInfo.versionName ?: "",
            status = this.result,
            isUserAllowed = this.isUserAllowed,
         )

      suspend fun load(): List<FakeAppResultItem> {
         val finderClient = FinderClient.getInstance()
         // A null from fetchApps gives an empty list rather than an error.
         val scannedList = finderClient.fetchApps(false)?.await() ?: return listOf()
         // A failed lookup becomes null and mapNotNull drops it, so the output can be shorter than
         // the scanned list.
         return scannedList.mapNotNull { item ->
            try {
               packageManager.getPackageInfo(
                  item.packageId,
                  PackageManager.GET_META_DATA,
               )
            } catch (e: PackageManager.NameNotFoundException) {
               // Skip packages that are no longer installed
               null
            }?.let {
               item.toListItem(it)
            }
         }
      }
   }
}
