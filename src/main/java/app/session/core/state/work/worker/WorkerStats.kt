/*
 * Stores the run count as a long under one SyncTimer key and converts at the edges. A missing
 * value reads as 0, and writes widen the Int.
 */
package app.session.core.state.work.worker

import app.base.common.lib.store.kv.SyncTimer

/** How many times the app ran after the SDK start (counted by SdkManager.refreshInBackground). */
object WorkerStats {
    private const val KEY_RUNS = "sdk_run_count"

    @JvmStatic
    fun runCount(): Int = SyncTimer.getLong(KEY_RUNS, 0L).toInt()

    @JvmStatic
    fun updateRunCount(count: Int) {
        SyncTimer.putLong(KEY_RUNS, count.toLong())
    }
}
