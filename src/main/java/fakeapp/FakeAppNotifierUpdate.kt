package fakeapp

import androidx.lifecycle.l0_2
import androidx.lifecycle.s_2
import app.util.PreferenceStore
import com.evvatec.android.jarvis.room.AppDatabase
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import database.FakeAppRecord
import notifier.NotificationHelper

class FakeAppNotifierUpdate constructor(private val results: List<FakeAppResult>) {
    suspend fun update() {
        val dao = AppDatabase.instance.getValue().fakeAppDao()
        val index = dao.getAll().associateBy(keySelector = { it.packageId }, valueTransform = {it}).toMutableMap()
        val arrayList = ArrayList<FakeAppRecord>()
        results.forEach { fakeAppResult->
            val result = fakeAppResult.result
            (index.get(key = fakeAppResult.packageId)
                ?.let { fakeAppRecord ->
                    index.remove(key = fakeAppResult.packageId)
                    // an unchanged result needs no update
                    if (fakeAppRecord.result == result) return@forEach
                    toRecord(result = fakeAppResult)
                }
                ?: toRecord(result = fakeAppResult))
                .let(arrayList::add)
        }
        dao.delete(index.values.toList()).let {
            dao.upsert(arrayList)
        }
        results.filterNot { it.isUserAllowed }.takeIf { it.isNotEmpty() }?.let { list ->
            list.firstOrNull { it.result == FakeAppResultStatus.DANGER }
                ?.let { _ ->
                    FakeAppNotifierHolder.instance.let { _ ->
                        if (
                                PreferenceStore.instance.getBoolean(key = "property_receive_notification", defaultValue = true) &&
                                !l0_2.i.f.c.isAtLeast(s_2.c_2.STARTED)
                        ) {
                            NotificationHelper.showNotification()
                        }
                    }
                }
        }
    }

    private fun toRecord(result: FakeAppResult): FakeAppRecord {
        return FakeAppRecord(packageId = result.packageId, result = result.result, active =
            !arrayOf(FakeAppResultStatus.DANGER).contains(result.result))
    }

}
