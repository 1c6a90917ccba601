/*
 * Maps request options to their tags, skipping null tags, by wrapping each downstream collector in
 * NonNullStringCollector.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringMapFlow(
    private val flow: Flow<RequestOptions>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(NonNullStringCollector(collector))
    }
}
