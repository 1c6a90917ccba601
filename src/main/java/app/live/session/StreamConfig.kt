/*
 * Plain holder for one step. The constructor parameters are stored as read-only properties under
 * different names, and complete defaults to false when a step builder leaves it out.
 */
package app.live.session

import kotlinx.coroutines.flow.Flow

/**
 * One start-up step for LoadingViewModel: its name, how long to wait for [flow] (-1 = no limit),
 * whether the step's result decides if the start goes on ([retry]), and the flow giving that result.
 * The step builders name the same values status/waitTimeoutMs/withVideo/ready.
 */
class StreamConfig(
    status: String,
    waitTimeoutMs: Long,
    withVideo: Boolean,
    ready: Flow<Boolean?>,
    val complete: Boolean = false,
) {
    val name: String = status
    val timeout: Long = waitTimeoutMs
    val retry: Boolean = withVideo
    val flow: Flow<Boolean?> = ready
}
