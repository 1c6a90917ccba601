/*
 * Forwards each request options value's tag to a wrapped string collector, skipping values whose
 * tag is null.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class NonNullStringCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<RequestOptions> {
    override suspend fun emit(value: RequestOptions) {
        value.tag?.let { collector.emit(it) }
    }
}
