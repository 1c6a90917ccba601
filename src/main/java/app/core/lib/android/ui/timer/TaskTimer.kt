/*
 * Delays a single task with kotlinx coroutines in the caller's scope; cancelling the scope also
 * drops tasks still waiting.
 */
package app.core.lib.android.ui.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs a task once after a delay in the given scope; the handle cancels it. */
class TaskTimer(private val scope: CoroutineScope) {

    fun schedule(delayMillis: Long, task: () -> Unit): Handle {
        val job = scope.launch {
            // delay is cancellable, so calling Handle.cancel before it ends means the task never
            // runs.
            delay(delayMillis)
            task()
        }
        return Handle(job)
    }

    class Handle(private val job: Job) {
        fun cancel() {
            job.cancel()
        }
    }
}
