/*
 * Syncs the stored fake-app records with a fresh list of results, then may raise a notification.
 * update() indexes the existing records by packageId and collects records for results that are new
 * or changed. It deletes records whose package no longer appears in the results, then inserts the
 * collected ones. A notification is shown when a result not allowed by the user is DANGER, the
 * notification preference is on, and the app is not in the foreground.
 */
package fakeapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.fakeapp.FakeApp
import app.util.PreferenceStore
import com.evvatec.android.jarvis.room.AppDatabase
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import notifier.NotificationHelper

class FakeAppNotifierUpdate constructor(private val results: List<FakeAppResult>) {
    suspend fun update() {
        val dao = AppDatabase.instance.getDao()
        // The map loses an entry for each packageId seen in results, so the entries left
        // afterwards are packages missing from results; if the stored records repeat a packageId,
        // the last one wins.
        val index = dao.getAll().associateBy(keySelector = { it.packageId }, valueTransform = {it}).toMutableMap()
        val arrayList = ArrayList<FakeApp>()
        results.forEach { fakeAppResult->
            val result = fakeAppResult.result
            (index.get(key = fakeAppResult.packageId)
                ?.let { fakeAppRecord ->
                    index.remove(key = fakeAppResult.packageId)
                    // an unchanged result needs no update
                    if (fakeAppRecord.fakeAppResult == result) return@forEach
                    // A changed result gets a freshly built record in the insert list.
                    toRecord(result = fakeAppResult)
                }
                ?: toRecord(result = fakeAppResult))
                .let(arrayList::add)
        }
        // Deletion runs before insertion; only unmatched records are deleted.
        dao.delete(index.values.toList()).let {
            dao.insert(arrayList)
        }
        // Only results the user has not allowed are considered, and at least one must be DANGER.
        results.filterNot { it.isUserAllowed }.takeIf { it.isNotEmpty() }?.let { list ->
            list.firstOrNull { it.result == FakeAppResultStatus.DANGER }
                ?.let { _ ->
                    FakeAppNotifierHolder.instance.let { _ ->
                        if (
                                PreferenceStore.instance.getBoolean(key = "property_receive_notification", default = true) &&
                                !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        ) {
                            NotificationHelper.showNotification()
                        }
                    }
                }
        }
    }

    private fun toRecord(result: FakeAppResult): FakeApp {
        // isNotified is false only for DANGER; for example, a DANGER result gives isNotified =
        // false and any other status gives true.
        return FakeApp(packageId = result.packageId, fakeAppResult = result.result, isNotified =
            !arrayOf(FakeAppResultStatus.DANGER).contains(result.result))
    }

}
