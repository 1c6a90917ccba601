/*
 * Turns each upstream value into the strict flag of its RequestOptions and forwards that flag
 * downstream.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class BooleanMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-RequestOptions value makes this cast throw.
        val requestOptions = value as RequestOptions
        val state = requestOptions.isStrict

        collector.emit(state)
    }
}
