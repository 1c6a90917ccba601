package app.job.worker

import androidx.work.Constraints

/**
 * A repeating background task run by [TaskWorker]: each run asks [canRun], then does its step in
 * [isReady]; the next run follows after [getDelay] of the run count. Subclasses need a no-argument
 * constructor (the worker creates them by class name).
 */
abstract class BaseThrottle {

    /** Name of the task in logs. */
    abstract val tag: String

    /** Does the task's step; false when it could not be done this time. */
    abstract suspend fun isReady(): Boolean

    /** Delay in milliseconds before the next run, given how many runs came before it. */
    abstract fun getDelay(i: Int): Long

    /** Whether this run does its step; a skipped run still schedules the next one. */
    open fun canRun(): Boolean = true

    /** Told the answer of [isReady] after each step that ran. */
    open fun onResult(state: Boolean) {}

    companion object {

        /** Runs [task] after [delayMillis], then again after each of its own delays. */
        @JvmStatic
        fun schedulePeriodic(task: Class<out BaseThrottle>, delayMillis: Long) {
            TaskWorker.schedule(task, delayMillis)
        }

        /** As [schedulePeriodic], each run waiting for the constraints [configure] sets. */
        @JvmStatic
        fun scheduleWithConstraints(
            task: Class<out BaseThrottle>,
            delayMillis: Long,
            configure: (Constraints.Builder) -> Unit
        ) {
            val builder = Constraints.Builder()
            configure(builder)
            TaskWorker.schedule(task, delayMillis, builder.build())
        }
    }
}
