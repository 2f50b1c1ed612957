/*
 * Lists the package names of enabled, non-system apps on the device and pairs them with the given
 * sources, which are returned unchanged.
 */
package app.syrinix

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import java.util.concurrent.Callable

class InstalledAppLoader(val sources: List<FakeAppSource>) : Callable<Pair<List<FakeAppSource>, List<String>>> {
    override fun call(): Pair<List<FakeAppSource>, List<String>> {
        val installedPackages = FakeAppRepository.context.packageManager
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { (it.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0 }
            .filter { it.enabled && it.packageName != null }
            .map { it.packageName }

        return Pair(sources, installedPackages)
    }
}
