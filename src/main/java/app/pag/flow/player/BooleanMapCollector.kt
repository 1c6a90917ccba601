/*
 * Turns each upstream item, treated as a RequestOptions, into its isCompressed flag and passes
 * that flag downstream.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    /**
     * The cast throws if an item is null or is not a RequestOptions, and that ends the collection.
     */
    override suspend fun emit(itm: Any?) = collector.emit(
        (itm as RequestOptions).isCompressed
    )
}
