package app.framework.core.work.scheduler

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.common.lib.core.context.AppContextHolder
import app.job.worker.BaseThrottle
import java.util.concurrent.TimeUnit

/** Enqueues SdkManager's background workers once, after a delay (and with constraints when given); its repeating tasks go to TaskWorker. */
object WorkScheduler {
    @JvmStatic
    fun schedule(worker: Class<out ListenableWorker>, delayMillis: Long) {
        enqueue(worker, delayMillis, Constraints.NONE)
    }

    @JvmStatic
    fun scheduleWithConstraints(worker: Class<out ListenableWorker>, delayMillis: Long, setup: (Constraints.Builder) -> Unit) {
        val builder = Constraints.Builder()
        setup(builder)
        enqueue(worker, delayMillis, builder.build())
    }

    /** A repeating [BaseThrottle] task: runs after [delayMillis], then on its own delays (TaskWorker). */
    @JvmStatic
    @JvmName("scheduleTask")
    fun schedule(task: Class<out BaseThrottle>, delayMillis: Long) {
        BaseThrottle.schedulePeriodic(task, delayMillis)
    }

    private fun enqueue(worker: Class<out ListenableWorker>, delayMillis: Long, constraints: Constraints) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(AppContextHolder.context())
            .enqueueUniqueWork(worker.name, ExistingWorkPolicy.KEEP, request)
    }
}
