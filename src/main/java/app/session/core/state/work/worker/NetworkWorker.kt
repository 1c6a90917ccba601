/*
 * A WorkManager coroutine job whose doWork suspends on the session repository's sync with true,
 * then returns success.
 */
package app.session.core.state.work.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.net.api.coroutine.SessionRepository

/** Scheduled by SdkManager to run once a network is connected: refreshes the server session. */
class NetworkWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        SessionRepository.getInstance().sync(true)
        return Result.success()
    }

    /**
     * The unique name is the class's fully qualified name, so moving or renaming the class changes
     * which queued work it matches.
     */
    companion object {
        /** The unique-work name [app.reset.worker.WorkScheduler] enqueues it under. */
        @JvmStatic
        fun uniqueWorkName(): String = NetworkWorker::class.java.name
    }
}
