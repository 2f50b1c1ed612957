/*
 * Turns scan results into list items by resolving each package's label and icon through the
 * PackageManager. Results are split into chunks of 50. Each chunk is loaded in its own async task
 * on the given scope, and the awaited lists are flattened in chunk order.
 */
package app.protect

import android.content.pm.PackageManager
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class FakeAppResultItemMapper(
   private val viewModel: AppProtectViewModel,
   private val scope: CoroutineScope,
   private val results: List<FakeAppResult>,
) {
   suspend fun toFakeAppResultItemList(): List<FakeAppResultItem> {
      val pm = viewModel.context.packageManager
      // Resolve the package info in parallel batches of 50
      return results.chunked(50)
         .map {
            // With 120 results this starts three tasks of 50, 50 and 20. The scope's dispatcher
            // decides whether they really run at once, and an exception thrown in one task makes
            // awaitAll fail.
            scope.async { AppInfoBatchLoader(it, pm).load() }
         }.awaitAll()
         .flatten()
   }

   class AppInfoBatchLoader(
      private val results: List<FakeAppResult>,
      private val manager: PackageManager,
   ) {
      fun load(): List<FakeAppResultItem> {
         val items = mutableListOf<FakeAppResultItem>()
         for (result in results) {
            try {
               // Packages that are not installed are dropped, so the output can be shorter than
               // the input.
               val appInfo = manager.getApplicationInfo(result.packageId, PackageManager.GET_META_DATA)
               items.add(
                  FakeAppResultItem(
                     appName = appInfo.loadLabel(manager).toString(),
                     appIcon = appInfo.loadIcon(manager),
                     packageId = result.packageId,
                     versionName = result.versionName,
                     status = result.result,
                     isUserAllowed = result.isUserAllowed,
                  )
               )
            } catch (e: PackageManager.NameNotFoundException) {
               // Skip if the package is not found
               continue
            }
         }
         return items
      }
   }
}
