/*
 * Event data is a string-to-string map, levels are plain ints, and send carries only a name.
 */
package app.prefs.impl

// What an event backend offers (named events, level start/fail/finish); PrefsStore forwards to one made on first use.
interface PrefsBackend {
    fun trackEvent(eventName: String, data: Map<String, String>)
    fun startLevel2(level: Int)
    fun failLevel2(level: Int)
    fun finishLevel2(level: Int)
    fun send(eventName: String)
}
