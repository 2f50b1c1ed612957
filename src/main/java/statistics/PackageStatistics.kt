package statistics

import app.fakeapp.FakeAppDao
import com.evvatec.android.jarvis.room.AppDatabase
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Counts for the home statistics: danger apps among the stored results, and all stored (checked) results. */
data class PackageStatistics(val danger: Long, val requestCount: Long)

fun packageStatisticsFlow(dao: FakeAppDao = AppDatabase.instance.getDao()): Flow<PackageStatistics> = flow {
    val all = dao.getAll()
    emit(PackageStatistics(all.count { it.fakeAppResult == FakeAppResultStatus.DANGER }.toLong(), all.size.toLong()))
}
