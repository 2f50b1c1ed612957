/*
 * Narrows each list emitted by the incoming flow to the items matching one filter, which is fixed
 * when the view model is created, and exposes the narrowed lists as a new flow.
 */
package com.evvatec.android.jarvis.component.app_protect

import androidx.lifecycle.ViewModel
import app.protect.FakeAppResultItem
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FakeAppResultListViewModel(
    fakeAppResultList: Flow<List<FakeAppResultItem>>,
    filter: FakeAppFilter
) : ViewModel() {

    /**
     * NONE keeps every item, and each of the other values selects items by a flag or a status.
     */
    enum class FakeAppFilter {
        NONE, INVALID, ALLOWED, VALID
    }

    val filteredResults: Flow<List<FakeAppResultItem>> = fakeAppResultList.map { values ->
        values.filter {
            when (filter) {
                FakeAppFilter.NONE -> true
                FakeAppFilter.INVALID -> it.needsAttention
                FakeAppFilter.ALLOWED -> it.isUserAllowed
                // Items with WHITELIST status also count as valid.
                FakeAppFilter.VALID -> it.status in arrayOf(FakeAppResultStatus.VALID, FakeAppResultStatus.WHITELIST)
            }
        }
    }
}
