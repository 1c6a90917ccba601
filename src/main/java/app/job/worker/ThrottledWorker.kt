package app.job.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * A WorkManager worker that does its step in [evaluate] unless [shouldThrottle] holds this time.
 * Scheduled once, by class, through [WorkScheduler].
 */
abstract class ThrottledWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** Does the worker's step; false when it could not be done. */
    abstract suspend fun evaluate(): Boolean

    /** Whether this run skips its step. */
    open fun shouldThrottle(): Boolean = false

    override suspend fun doWork(): Result {
        if (!shouldThrottle()) {
            evaluate()
        }
        return Result.success()
    }
}
