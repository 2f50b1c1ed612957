package detector

import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R

/** Packages that the app itself counts as dangerous, whatever the server answered (res: syrinix_danger_packages). */
object FakeAppDetector {
    fun findDangerPackages(packageIds: List<String>): Set<String> {
        val known = MainApplication.getApplicationContext().resources
            .getStringArray(R.array.syrinix_danger_packages).toSet()
        return packageIds.filterTo(HashSet()) { it in known }
    }
}
