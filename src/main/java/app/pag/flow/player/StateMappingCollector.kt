/*
 * Reads the kind of each RequestOptions value as a UiState and forwards it downstream.
 */
package app.pag.flow.player

import app.request.options.RequestOptions
import app.request.options.UiState
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector(private val collector: FlowCollector<UiState>) : FlowCollector<Any?> {

    // Forwards only non-null states.
    override suspend fun emit(value: Any?) {
        // A null or non-RequestOptions value makes this cast throw.
        val requestOptions = value as RequestOptions
        val state = requestOptions.kind

        if (state != null) {
            collector.emit(state)
        }
    }
}
