/*
 * Schedules one-time sync work through WorkManager and offers small time-formatting helpers. Both
 * scheduling methods return at once while disabled is set, and disabled stays false until
 * refreshDisabledFlag runs. scheduleUniqueWork always replaces any queued SyncWorker2 request.
 * scheduleIfNotQueued queries SyncWorker state and leaves the enqueue decision to PendingWorkCheck
 * on an io-scheduler executor. Both build their requests through applyConstraintsAndBackoff.
 */
package app.reset.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.ui.AppContext
import app.session.state.SdkManager
import app.net.connectivity.ProcessNames
import app.scheduling.SchedulerExecutor
import app.strings.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.k.y.util
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 工作调度器，负责WorkManager任务调度。
 */
object WorkScheduler {

  /**
   * Linear backoff step, so the nth retry waits about n times 15 seconds.
   */
  const val BACKOFF_SECONDS: Long = 15
  const val HOUR_SECONDS: Long = (60 * 60).toLong()
  private var disabled: Boolean = false

  private fun getContext(): Context {
    return AppContext.application
  }

  internal fun applyConstraintsAndBackoff(
      builder: OneTimeWorkRequest.Builder, delaySeconds: Long
  ): OneTimeWorkRequest.Builder {
    val constraints: Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    // Requires a connected network and retries with linear 15-second backoff, and callers may
    // override these constraints afterwards.
    var request: OneTimeWorkRequest.Builder = builder.setConstraints(constraints).setBackoffCriteria(
            BackoffPolicy.LINEAR, BACKOFF_SECONDS, TimeUnit.SECONDS
        )
    // A zero or negative delay sets no initial delay, so the work may start as soon as its
    // constraints hold.
    if (delaySeconds > 0) {
      request = request.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
    }
    return request
  }

  @JvmStatic
  fun formatDuration(durationMs: Long): String {
    // Integer division drops sub-second remainders, e.g. 3,725,000 ms gives 3725 s and 62 min,
    // printed as 1:2:5 with unpadded fields.
    val totalSeconds: Long = durationMs / 1000
    val totalMinutes: Long = totalSeconds / 60
    val minutes: Long = totalMinutes % 60
    val seconds: Long = totalSeconds % 60
    val hours: Long = totalMinutes / 60
    return hours.toString() + ":" + minutes + ":" + seconds
  }

  @JvmStatic
  fun formatCalendar(calendar: java.util.Calendar): String {
    // Calendar.MONTH is zero-based, hence the +1, and no field is zero-padded, so single-digit
    // values print as one digit.
    return calendar.get(java.util.Calendar.YEAR).toString() + "-" + (calendar.get(java.util.Calendar.MONTH) + 1) + "-" + calendar.get(
        java.util.Calendar.DAY_OF_MONTH
    ) + " " + calendar.get(java.util.Calendar.HOUR_OF_DAY) + ":" + calendar.get(java.util.Calendar.MINUTE) + ":" + calendar.get(
        java.util.Calendar.SECOND
    )
  }

  /**
   * 计算目标秒数与当前秒数之差的绝对值；差值为0时返回目标秒数
   *
   * @param kickoffSeconds 目标秒数（0-60）
   */
  @JvmStatic
  fun secondsDelayFrom(@IntRange(from = 0, to = 60) kickoffSeconds: Int): Int {
    val calendar: java.util.Calendar = java.util.Calendar.getInstance()
    val currentSeconds: Int = calendar.get(java.util.Calendar.SECOND)
    // E.g. target 10 at second 45 gives 35, and target 30 at second 30 gives a diff of 0, so 30 is
    // returned.
    val diff: Int = abs(kickoffSeconds - currentSeconds)
    return if (diff > 0) diff else kickoffSeconds
  }

  /**
   * 以唯一任务方式调度，替换已有任务
   *
   * @param delaySeconds 延迟时间
   */
  fun scheduleUniqueWork(delaySeconds: Long) {
    if (disabled) return
    val workManager: WorkManager = WorkManager.getInstance(getContext())
    val request: OneTimeWorkRequest = applyConstraintsAndBackoff(
        OneTimeWorkRequest.Builder(SyncWorker2::class.java), delaySeconds
    ).build()
    // REPLACE cancels any queued or running SyncWorker2 request under the same name, so its delay
    // starts over.
    workManager.enqueueUniqueWork(
        SyncWorker2.uniqueWorkName(),
        ExistingWorkPolicy.REPLACE,
        request
    )
    SdkManager.log().debug(
        StringDecoder.decode(byteArrayOf(), 201) + delaySeconds + util.decode(byteArrayOf(), 91)
    )
  }

  /**
   * 仅当同名任务不存在或已结束时才调度一次
   *
   * @param delaySeconds 延迟时间
   */
  fun scheduleIfNotQueued(delaySeconds: Long) {
    if (disabled) return
    val workManager: WorkManager = WorkManager.getInstance(getContext())
    val pendingInfo: ListenableFuture<List<WorkInfo>> =
        workManager.getWorkInfosForUniqueWork(SyncWorker.uniqueWorkName())
    // The check runs on the io scheduler after the query finishes, so this method returns before
    // any request is enqueued.
    pendingInfo.addListener(
        PendingWorkCheck(pendingInfo, delaySeconds, workManager),
        SchedulerExecutor(Schedulers.io())
    )
  }

  /**
   * 是否禁用
   */
  fun refreshDisabledFlag() {
    val processName = ProcessNames.currentProcessName
    // disabled takes whatever ProcessNames.isDifferentPackage reports for the current process
    // name, and call this before scheduling for the flag to apply.
    disabled = ProcessNames.isDifferentPackage(
        getContext(), processName
    )
  }
}
