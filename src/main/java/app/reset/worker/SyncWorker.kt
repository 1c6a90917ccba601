/*
 * WorkManager runs doWork in a coroutine, which calls the session repository's sync and reports
 * success. SyncWorker2 is only another name for NetworkWorker.
 */
package app.reset.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.net.api.coroutine.SessionRepository
import app.session.core.state.work.worker.NetworkWorker

/** The scheduler's one-off session worker (no constraints, only when none is pending): fetches what the session lacks. */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        SessionRepository.getInstance().sync(false)
        // Success is returned whatever sync yields; this worker never asks WorkManager for a
        // retry.
        return Result.success()
    }

    companion object {
        /** The unique-work name [WorkScheduler] enqueues it under. */
        @JvmStatic
        fun uniqueWorkName(): String = SyncWorker::class.java.name
    }
}

// The scheduler's unique network refresh waits for a connection and refreshes all of the session: SdkManager's NetworkWorker.
typealias SyncWorker2 = NetworkWorker
