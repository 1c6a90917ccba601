/*
 * Maps each RequestOptions emitted upstream to its isFollowRedirects value, forwarding one Boolean
 * per emission, in order, to the downstream collector.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoolFlagFlow(private val flow: Flow<RequestOptions>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection through a new wrapper.
        flow.collect(BoolFlagCollector(collector))
    }

    private class BoolFlagCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<RequestOptions> {
        override suspend fun emit(value: RequestOptions) {
            collector.emit(value.isFollowRedirects)
        }
    }
}
