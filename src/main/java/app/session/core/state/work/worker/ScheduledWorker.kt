package app.session.core.state.work.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.net.api.coroutine.SessionRepository

/** Scheduled by SdkManager a minute after start: fetches what the server session still lacks. */
class ScheduledWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        SessionRepository.getInstance().sync(false)
        return Result.success()
    }

    companion object {
        /** The unique-work name [app.reset.worker.WorkScheduler] enqueues it under. */
        @JvmStatic
        fun uniqueWorkName(): String = ScheduledWorker::class.java.name
    }
}
