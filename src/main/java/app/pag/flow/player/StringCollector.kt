/*
 * Sends on the contentType of each upstream RequestOptions item and drops items whose contentType
 * is null, so downstream gets only non-null strings.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class StringCollector(private val collector: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(itm: Any?) {
        // This cast also smart-casts itm for the next lines; a null item or any other type throws.
        itm as RequestOptions
        itm.contentType?.let {
            collector.emit(it)
        }
    }
}
