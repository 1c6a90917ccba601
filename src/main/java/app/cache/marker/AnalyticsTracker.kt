package app.cache.marker

import android.util.Log

/** The app's event log: named events with string parameters. */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        Log.i(TAG, "$name $params")
    }
}
