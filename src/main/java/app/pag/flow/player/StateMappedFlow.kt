/*
 * Wraps an untyped flow so that each collection maps values through StateMappingCollector into
 * UiState emissions, dropping null kinds.
 */
package app.pag.flow.player

import app.request.options.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateMappedFlow(private val flow: Flow<Any?>) : Flow<UiState> {
    override suspend fun collect(collector: FlowCollector<UiState>) {
        flow.collect(StateMappingCollector(collector))
    }
}
