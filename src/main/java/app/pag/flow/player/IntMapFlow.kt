/*
 * Maps each RequestOptions emitted upstream to its timeoutMillis value, forwarding one Int per
 * emission, in order, to the downstream collector.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntMapFlow(private val flow: Flow<RequestOptions>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts its own upstream collection through a new wrapper.
        flow.collect(IntMapCollector(collector))
    }

    private class IntMapCollector(private val collector: FlowCollector<Int>) : FlowCollector<RequestOptions> {
        override suspend fun emit(value: RequestOptions) {
            collector.emit(value.timeoutMillis)
        }
    }
}
