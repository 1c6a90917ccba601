/*
 * Runs when the unique-work query for SyncWorker completes, and enqueues a new SyncWorker request
 * only if the first returned WorkInfo is missing or finished. scheduleIfNotQueued registers it as
 * a listener on the same future it holds, so get() here does not wait.
 */
package app.reset.worker

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.session.state.SdkManager
import app.strings.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.k.y.util

class PendingWorkCheck(
    private val workInfos: ListenableFuture<List<WorkInfo>>,
    private val delay: Long,
    private val workManager: WorkManager
) : Runnable {
    override fun run() {
        // A failed or cancelled query counts as no info, so the request still gets enqueued.
        val infos: List<WorkInfo?>? = try {
            workInfos.get()
        } catch (ignored: Throwable) {
            null
        }
        val info: WorkInfo? = infos?.firstOrNull()
        // ENQUEUED, RUNNING and BLOCKED are unfinished; SUCCEEDED, FAILED and CANCELLED are
        // finished.
        val pending: Boolean = info != null && !info.state.isFinished
        if (pending) {
            SdkManager.log().warn(
                SyncWorker.uniqueWorkName() + StringDecoder.decode(byteArrayOf(), 52)
            )
            return
        }
        // Constraints.NONE replaces the connected-network constraint set by
        // applyConstraintsAndBackoff, so only the delay and linear backoff remain.
        val request: OneTimeWorkRequest = WorkScheduler.applyConstraintsAndBackoff(
            OneTimeWorkRequest.Builder(SyncWorker::class.java), delay
        ).setConstraints(Constraints.NONE)
            .build()
        workManager.enqueueUniqueWork(
            SyncWorker.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        SdkManager.log().debug(
            util.decode(byteArrayOf(), 76) + delay + StringDecoder.decode(byteArrayOf(), 92)
        )
    }
}
