package app.cache.marker

import android.util.Log

/** Page and event reports of the screens (P7 owns this type; P3 needs trackPage, P2 logEvent, the consent step and EventTracker trackEvent). */
object AnalyticsTracker {

    @JvmStatic
    val instance: AnalyticsTracker
        get() = this

    @JvmStatic
    fun trackPage(page: String) {
        Log.i("AnalyticsTracker", "page $page")
    }

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, String>) {
        Log.i("AnalyticsTracker", "event $name $params")
    }

    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        Log.i("AnalyticsTracker", "$name $params")
    }
}
