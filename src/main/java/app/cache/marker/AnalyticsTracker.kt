package app.cache.marker

import android.util.Log

/** Page and event reports of the screens (P7 owns this type; P3 needs trackPage only). */
object AnalyticsTracker {

    @JvmStatic
    val instance: AnalyticsTracker
        get() = this

    @JvmStatic
    fun trackPage(page: String) {
        Log.i("AnalyticsTracker", "page $page")
    }
}
