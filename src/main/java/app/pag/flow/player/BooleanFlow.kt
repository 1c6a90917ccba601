package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a flow of options to a flow of their keep-alive flags.
class BooleanFlow(private val flow: Flow<RequestOptions?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(BooleanEmitCollector(collector))
}
