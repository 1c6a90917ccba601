package app.job.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.lib.android.util.device.AppContextHolder
import java.util.concurrent.TimeUnit

/** Runs a worker class once after a delay, one pending run per class (a new one replaces it). */
object WorkScheduler {

    @JvmStatic
    fun scheduleUnique(worker: Class<out ListenableWorker>, delayMillis: Long) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(AppContextHolder.context)
            .enqueueUniqueWork(worker.name, ExistingWorkPolicy.REPLACE, request)
    }

    @JvmStatic
    fun cancelWork(worker: Class<out ListenableWorker>) {
        WorkManager.getInstance(AppContextHolder.context).cancelUniqueWork(worker.name)
    }
}
