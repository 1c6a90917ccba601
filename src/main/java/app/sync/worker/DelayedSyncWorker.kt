/*
 * Schedules and runs a one-time background sync that waits for a network connection.
 * enqueueDelayed builds the request and enqueues it as unique work, replacing any pending request;
 * doWork reads the usage tracker's sync offset and, when it is not yet positive, schedules itself
 * again after a delay.
 */
package app.sync.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common.util.AppContextHolder
import app.usage.timing.UsageTracker
import java.util.concurrent.TimeUnit
import obfuscation.strings.StringDecoder

class DelayedSyncWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object SyncScheduler {

        @JvmField
        val WORK_NAME = StringDecoder.decode(byteArrayOf(), 9)

        /**
         * With the default of zero, the work may start as soon as a network is connected.
         */
        fun enqueueDelayed(delayMillis: Long = 0) {

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequest.Builder(DelayedSyncWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.SECONDS
                )
                .build()

            // REPLACE cancels any pending request under this name, so each call restarts the
            // delay.
            WorkManager.getInstance(AppContextHolder.instance.context()).enqueueUniqueWork(
                StringDecoder.decode(byteArrayOf(), 12),
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

    override suspend fun doWork(): Result {

        val store = UsageTracker.instance

        val offset = store.syncOffset()

        // Zero or a negative offset counts as not yet set.
        if (offset > 0) {
            return Result.success()
        } else {
            // No offset yet: try again in five minutes.
            enqueueDelayed(5 * 60 * 1000)
            return Result.success()
        }
    }
}
