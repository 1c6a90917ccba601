package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapFlow(
    private val flow: Flow<RequestOptions>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanMapCollector(collector))
    }
}
