package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

// Forwards the keep-alive flag of each received options value to the wrapped collector.
class BooleanEmitCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<RequestOptions?> {
    override suspend fun emit(value: RequestOptions?) = collector.emit(value!!.isKeepAlive)
}
