/*
 * Initializes WorkManager with a default configuration only when it is not yet initialized,
 * because a second initialize call throws. It then starts TaskWorker, so later WorkManager lookups
 * find an instance ready.
 */
package app.session.core.state.work

import androidx.work.Configuration
import androidx.work.WorkManager
import app.base.common.lib.core.context.AppContextHolder
import app.job.worker.TaskWorker

/** Makes sure WorkManager is set up, and the repeating tasks start afresh, before SdkManager schedules its workers. */
object WorkInitializer {
    @JvmStatic
    fun init() {
        val context = AppContextHolder.context()
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
        // drops the task chains an earlier process left (the other SdkManager copy starts TaskWorker here)
        TaskWorker.start()
    }
}
