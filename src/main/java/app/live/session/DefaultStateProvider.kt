/*
 * Step builder returning an unnamed step with zero timeout whose flow emits true at once, so it
 * never holds the start back.
 */
package app.live.session

import kotlinx.coroutines.flow.flowOf

/** The first start-up step: done at once (as LaunchGate.initialRequest in the parallel version). */
internal object DefaultStateProvider : () -> StreamConfig {
    override fun invoke(): StreamConfig = StreamConfig("", 0L, false, flowOf(true))
}
