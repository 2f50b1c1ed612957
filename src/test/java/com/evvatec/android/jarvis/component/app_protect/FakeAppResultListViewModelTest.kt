package com.evvatec.android.jarvis.component.app_protect

import android.graphics.drawable.ShapeDrawable
import app.protect.FakeAppResultItem
import com.evvatec.android.jarvis.component.app_protect.FakeAppResultListViewModel.FakeAppFilter
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FakeAppResultListViewModelTest {
    private fun item(id: String, status: FakeAppResultStatus, allowed: Boolean = false) =
        FakeAppResultItem(id, ShapeDrawable(), id, "1.0", status, allowed)

    private val results = MutableStateFlow(listOf(
        item("com.example.lookalike", FakeAppResultStatus.DANGER),
        item("com.example.unknown", FakeAppResultStatus.NOT_FOUND),
        item("com.example.bank", FakeAppResultStatus.VALID),
        item("com.example.store", FakeAppResultStatus.WHITELIST),
    ))

    private fun tab(filter: FakeAppFilter) =
        runBlocking { FakeAppResultListViewModel(results, filter).filteredResults.first().map { it.packageId } }

    @Test
    fun allowingAndExcludingMoveAnAppBetweenTabs() {
        assertEquals(listOf("com.example.lookalike", "com.example.unknown"), tab(FakeAppFilter.INVALID))
        assertEquals(emptyList<String>(), tab(FakeAppFilter.ALLOWED))
        assertEquals(listOf("com.example.bank", "com.example.store"), tab(FakeAppFilter.VALID))

        // what AppActionDialog does to the shared list on ALLOW, then on EXCLUDE
        results.value = results.value.map { if (it.packageId == "com.example.lookalike") it.copy(isUserAllowed = true) else it }
        assertEquals(listOf("com.example.unknown"), tab(FakeAppFilter.INVALID))
        assertEquals(listOf("com.example.lookalike"), tab(FakeAppFilter.ALLOWED))
        assertEquals(4, tab(FakeAppFilter.NONE).size)

        results.value = results.value.map { if (it.packageId == "com.example.lookalike") it.copy(isUserAllowed = false) else it }
        assertEquals(listOf("com.example.lookalike", "com.example.unknown"), tab(FakeAppFilter.INVALID))
        assertEquals(emptyList<String>(), tab(FakeAppFilter.ALLOWED))
    }
}
