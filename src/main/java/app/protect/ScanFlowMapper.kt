/*
 * Filters each list from the source flow down to items with status DANGER that the user has not
 * allowed, emitting a new list for every source value.
 */
package app.protect

import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanFlowMapper(private val source: Flow<List<FakeAppResultItem>>) : Flow<List<FakeAppResultItem>> {

    override suspend fun collect(collector: FlowCollector<List<FakeAppResultItem>>) {
        source.collect(object : FlowCollector<List<FakeAppResultItem>> {
            override suspend fun emit(value: List<FakeAppResultItem>) {
                val list = mutableListOf<FakeAppResultItem>()

                for (item in value) {
                    // Example: a dangerous unallowed A, a dangerous allowed B and a non-danger C
                    // give [A].
                    if (!item.isUserAllowed && item.status == FakeAppResultStatus.DANGER) {
                        list.add(item)
                    }
                }

                collector.emit(list)
            }
        })
    }
}
