/*
 * Maps each list from the source flow to true when it is empty and false otherwise, so an empty
 * danger list reads as true.
 */
package app.protect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyCheckFlowMapper(
    private val source: Flow<List<FakeAppResultItem>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<List<FakeAppResultItem>> {
            override suspend fun emit(value: List<FakeAppResultItem>) {
                collector.emit(value.isEmpty())
            }
        })
    }
}
