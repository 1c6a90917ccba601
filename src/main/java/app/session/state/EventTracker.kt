/*
 * Both methods end in the tracker's logEvent: report sends the name with an empty parameter map,
 * and onEvent passes the given map unchanged.
 */
package app.session.state

import app.cache.marker.AnalyticsTracker

/** SdkManager's event reports, handed on to the analytics tracker. */
object EventTracker {
    @JvmStatic
    fun report(name: String) {
        AnalyticsTracker.logEvent(name, emptyMap())
    }

    @JvmStatic
    fun onEvent(name: String, params: Map<String, String>) {
        AnalyticsTracker.logEvent(name, params)
    }
}
