/*
 * Every report goes to EventDispatcher's shared instance with the context from AppContextHolder,
 * so AppContextHolder.init must have run first. trackEvent and logEvent send the same call.
 */
package app.cache.marker

import app.common.util.AppContextHolder
import app.sdk.analytics.EventDispatcher

/** Page and event reports of the screens: each is handed as an event to the app's analytics dispatcher, which passes it to the analytics listeners it has loaded. */
object AnalyticsTracker {

    @JvmStatic
    val instance: AnalyticsTracker
        get() = this

    @JvmStatic
    fun trackPage(page: String) {
        EventDispatcher.getInstance().event(AppContextHolder.context(), page)
    }

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, String>) {
        // The params are copied into a new HashMap, so later changes to the caller's map do not
        // reach the dispatcher.
        EventDispatcher.getInstance().event(AppContextHolder.context(), name, HashMap(params))
    }

    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        EventDispatcher.getInstance().event(AppContextHolder.context(), name, HashMap(params))
    }
}
