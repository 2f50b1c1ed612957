package com.evvatec.android.jarvis.room

import app.fakeapp.FakeApp
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun storedResultsComeBackMostSevereFirstAndDeleteByPackage() = runBlocking {
        val dao = AppDatabase.instance.getDao()
        dao.insert(listOf(
            FakeApp("a.valid", FakeAppResultStatus.VALID, true),
            FakeApp("b.danger", FakeAppResultStatus.DANGER, false),
            FakeApp("c.warning", FakeAppResultStatus.WARNING, true),
        ))
        dao.insert(listOf(FakeApp("a.valid", FakeAppResultStatus.INVALID, true)))
        assertEquals(listOf("b.danger", "c.warning", "a.valid"), dao.getAll().map { it.packageId })
        assertEquals(FakeAppResultStatus.INVALID, dao.getAll().last().fakeAppResult)

        dao.delete(listOf(FakeApp("b.danger", FakeAppResultStatus.VALID, true)))
        assertEquals(listOf("c.warning", "a.valid"), dao.getAll().map { it.packageId })
    }
}
