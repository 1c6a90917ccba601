/*
 * Adapts an untyped flow into a Boolean flow: each collect call sends the upstream items through a
 * new BooleanMapCollector.
 */
package app.pag.flow.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(BooleanMapCollector(collector))
}
