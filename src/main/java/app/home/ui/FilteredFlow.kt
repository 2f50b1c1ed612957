/*
 * Wraps a Boolean flow so that only true values reach the downstream collector and false values
 * are dropped. Completion and exceptions come straight from upstream.collect.
 */
package app.home.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(val upstream: Flow<Boolean>): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        FilteredCollector(collector).let {
            upstream.collect(it)
        }
    }

    class FilteredCollector(val downstream: FlowCollector<Boolean>): FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (value) {
                downstream.emit(value)
            }
        }
    }
}
