/*
 * A WorkManager worker whose run starts the SdkManager's pending initialisation and always reports
 * true. Its companion enqueues it as unique work after a delay or cancels it.
 */
package app.model.timedflag

import android.content.Context
import androidx.work.WorkerParameters
import app.job.worker.ThrottledWorker
import app.job.worker.WorkScheduler

class ScheduledWorker(context: Context, parameters: WorkerParameters) :
    ThrottledWorker(context, parameters) {

    companion object {
        fun schedule(delayMillis: Long) {
            WorkScheduler.scheduleUnique(
                ScheduledWorker::class.java,
                delayMillis
            )
        }

        fun cancel() {
            WorkScheduler.cancelWork(ScheduledWorker::class.java)
        }
    }

    override suspend fun evaluate(): Boolean {
        app.session.state.SdkManager.runPendingInit()
        return true
    }

    /**
     * Always returns false, so this worker never asks to be throttled.
     */
    override fun shouldThrottle(): Boolean {
        return false
    }
}
