package app.syrinix

import app.alvelin.SyriNixResult
import java.util.concurrent.Callable

/** Pairs the stored results with the ids of the packages installed now. */
class AttachPackageIdsTask(
    val entities: List<SyriNixResult>
) : Callable<Pair<List<SyriNixResult>, List<String>>> {
    override fun call(): Pair<List<SyriNixResult>, List<String>> =
        Pair(entities, InstalledAppLoader(emptyList()).call().second)
}
