/*
 * Reports level progress and custom analytics events to EventDispatcher. Level start, fail and
 * finish pass the level number as a string. Custom events are merged with common device
 * parameters, written to the message log, then dispatched.
 */
package app.analytics.level

import app.common.util.AppContextHolder
import app.diagnostics.deviceinfo.CommonEventParams
import app.log.MessageLogger
import app.log.logEvent
import app.prefs.impl.PrefsBackend
import app.prefs.impl.LogPrefs as AnalyticsLog
import app.sdk.analytics.EventDispatcher
import app.strings.StringDecoder
import util.StringCipher

class LevelEventTracker : PrefsBackend {
    override fun startLevel2(level: Int) {
        EventDispatcher.getInstance().startLevel(level.toString())
    }

    override fun failLevel2(level: Int) {
        EventDispatcher.getInstance().failLevel(level.toString(), "")
    }

    override fun finishLevel2(level: Int) {
        EventDispatcher.getInstance().finishLevel(level.toString(), "")
    }

    /**
     * Sends the event with only the common parameters, since the map passed on is empty.
     */
    override fun send(eventName: String) {
        trackEvent(eventName, HashMap())
    }

    override fun trackEvent(eventName: String, data: Map<String, String>) {
        val common = CommonEventParams.collect(false)
        // putAll lets caller data replace common parameters that share a key.
        if (data.isNotEmpty()) common.putAll(data)

        // The log line is the event name, a decoded separator and the merged map's text form.
        MessageLogger.logEvent(
            AnalyticsLog.TAG,
            StringCipher.decode(byteArrayOf(), 189),
            eventName + StringDecoder.decode(byteArrayOf(), 13) + common
        )

        EventDispatcher.getInstance().event(AppContextHolder.context(), eventName, common)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 222)
    }
}
