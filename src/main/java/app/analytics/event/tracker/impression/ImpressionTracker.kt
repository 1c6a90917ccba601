/*
 * Stores the elapsed-realtime moment the in-frame impression began; readers see 0 until
 * inframeImpressionStart runs.
 */
package app.analytics.event.tracker.impression

import android.os.SystemClock

/** When the in-frame (launch screen) impression began. */
object ImpressionTracker {
    @JvmStatic
    var inframeStartTime: Long = 0L
        private set

    @JvmStatic
    fun inframeImpressionStart() {
        // Elapsed realtime counts from boot and is unaffected by wall-clock changes.
        inframeStartTime = SystemClock.elapsedRealtime()
    }
}
