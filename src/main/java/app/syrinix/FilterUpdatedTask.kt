/*
 * Filters stored results against the installed packages' last update times, reading PackageManager
 * through FakeAppRepository.context.
 */
package app.syrinix

import app.alvelin.SyriNixResult
import java.util.concurrent.Callable

class FilterUpdatedTask(
    val items: List<SyriNixResult>
) : Callable<List<SyriNixResult>> {
    // Keeps the entities whose stored update time equals the installed package's last update time.
    override fun call(): List<SyriNixResult> {
        return items.filter { item ->
            item.updatedTime?.let { updated ->
                val packageManager = FakeAppRepository.context.packageManager
                val lastUpdateTime = try {
                    packageManager.getPackageInfo(item.packageId, 0).lastUpdateTime
                } catch (e: Exception) {
                    // A package that cannot be looked up counts as time 0, so it passes only if
                    // its stored time is also 0. An item with a null stored time is always
                    // dropped.
                    0L
                }
                updated == lastUpdateTime
            } ?: false
        }
    }
}
