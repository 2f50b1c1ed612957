/*
 * Frees memory by killing background processes of every installed package that is neither excluded
 * nor seen in usage stats for the past hour, and returns the change in available memory in bytes.
 * It blocks, so BoosterViewModel2 calls it on the IO dispatcher.
 */
package app.booster

import android.app.ActivityManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager

class KillBackgroundAppsCoroutine(private val viewModel: BoosterViewModel2) {
    fun killBackgroundApps(): Long {
        val application = viewModel.getApplication<Application>()

        /** 메모리 해제 전 usageStatsManager 를 활용하여 사용자가 사용하고 있는 앱을 빼고 나머지로 목록을 수집한다. */
        val usageStatsManager = application.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val mgr = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val memInfo = ActivityManager.MemoryInfo()
        mgr.getMemoryInfo(memInfo)
        val oldAvailMem = memInfo.availMem

        val packageNames = application.packageManager
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .map { info -> info.packageName }
            .filter { pkgName -> pkgName !in BoosterViewModel2.excludedPackages }
            .toMutableList()

        val currentTimeMillis = System.currentTimeMillis()
        // The window is the last 3,600,000 ms, that is one hour before now.
        val stats = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST, currentTimeMillis - (1000 * 60 * 60), currentTimeMillis
        )

        for (usageStats in stats) {
            // Removing a name that is not in the list, or one that appears twice in stats, changes
            // nothing.
            packageNames.remove(usageStats.packageName)
        }

        for (pkgName in packageNames) {
            mgr.killBackgroundProcesses(pkgName)
        }

        mgr.getMemoryInfo(memInfo)
        // Other processes can claim memory meanwhile, so the result may be zero or negative.
        return memInfo.availMem - oldAvailMem
    }
}
