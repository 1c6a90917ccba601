package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<RequestOptions> {
    override suspend fun emit(value: RequestOptions) {
        collector.emit(value.isSecure)
    }
}
