/*
 * Sends page and event reports to AnalyticsTracker in two groups. Plain reports fire on every
 * call, either as a page name alone or as an event name with a small parameter map. The keyed,
 * timed and pair sends first pass their event name through tryRecord. tryRecord reads today's
 * count from DailyCounter, logs it, and refuses once the daily limit is reached; otherwise it
 * stores the incremented count before the event goes out. No count is held in memory here, so the
 * cap rests entirely on the stored preference value.
 */
package app.analytics.tracking

import android.content.Context

import androidx.collection.ArrayMap

import com.util.text.Decoder

import app.cache.marker.AnalyticsTracker
import app.base.ui.AppContext
import app.deeplink.support.text.codec.util.StringDecoder
import app.log.MessageLogger
import app.signature.LogCategory

object EventTracker {

    @JvmField
    val TAG = Decoder.decode(byteArrayOf(), 121)
    private val ctx: Context get() = AppContext.getApplication()

    fun reportStart() {
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 250))
    }

    fun reportResume() {
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 42))
    }

    fun reportPause() {
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 88))
    }

    fun reportExit() {
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 242))
    }

    fun reportCrash() {
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 106))
    }

    // ===== Limit-capped — at most 10 sends per event per day =====

    fun sendKeyedEvent(configKey: String, value: String) {
        val name = StringDecoder.decode(byteArrayOf(), 18)
        // Returns without sending when the daily cap for this name is reached. tryRecord saves the
        // new count before trackEvent runs, so a send that then fails still uses up one of the
        // day's slots.
        if (!tryRecord(name)) return
        val params = ArrayMap<String, String>()
        params[Decoder.decode(byteArrayOf(), 103)] = configKey
        params[Decoder.decode(byteArrayOf(), 27)] = value
        AnalyticsTracker.trackEvent(name, params)
    }

    fun sendTimedEvent(configKey: String, duration: String) {
        val name = StringDecoder.decode(byteArrayOf(), 141)
        if (!tryRecord(name)) return
        val params = ArrayMap<String, String>()
        params[Decoder.decode(byteArrayOf(), 72)] = configKey
        params[StringDecoder.decode(byteArrayOf(), 199)] = duration
        AnalyticsTracker.trackEvent(name, params)
    }

    fun sendPairEvent(key: String, value: String) {
        val name = StringDecoder.decode(byteArrayOf(), 35)
        if (!tryRecord(name)) return
        val params = ArrayMap<String, String>()
        params[StringDecoder.decode(byteArrayOf(), 134)] = key
        params[StringDecoder.decode(byteArrayOf(), 90)] = value
        AnalyticsTracker.trackEvent(name, params)
    }

    /**
     * Worked case: with 9 stored for today, isUnderLimit(9) is true, so 10 is saved and true is
     * returned. The next call reads 10 and returns false without writing. A stored value from an
     * earlier day reads as 0, so the first call on a new day saves 1.
     */
    fun tryRecord(eventName: String): Boolean {
        val used = DailyCounter.getCount(eventName)
        MessageLogger.log(
            LogCategory.DEBUG, Decoder.decode(byteArrayOf(), 243),
            Decoder.decode(byteArrayOf(), 143) + eventName + StringDecoder.decode(byteArrayOf(), 161) + used
        )
        if (!DailyCounter.isUnderLimit(used)) return false
        DailyCounter.saveCount(eventName, used + 1)
        return true
    }

    // ===== Plain — fire every call =====

    fun reportSessionStart() {
        AnalyticsTracker.trackPage(Decoder.decode(byteArrayOf(), 119))
    }

    fun reportSessionEnd() {
        AnalyticsTracker.trackPage(Decoder.decode(byteArrayOf(), 129))
    }

    fun reportLaunch() {
        // Each call builds a fresh map, so parameters never carry over between reports.
        val params = ArrayMap<String, String>()
        params[Decoder.decode(byteArrayOf(), 22)] = StringDecoder.decode(byteArrayOf(), 128)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), 70), params)
    }

    fun reportInstall() {
        val params = ArrayMap<String, String>()
        params[Decoder.decode(byteArrayOf(), 91)] = StringDecoder.decode(byteArrayOf(), 42)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), 115), params)
    }

    fun reportRetry() {
        AnalyticsTracker.trackPage(Decoder.decode(byteArrayOf(), 159))
    }

    fun reportUpdate() {
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 113))
    }

    fun reportPurchase() {
        val params = ArrayMap<String, String>()
        params[StringDecoder.decode(byteArrayOf(), 66)] = Decoder.decode(byteArrayOf(), 207)
        AnalyticsTracker.trackEvent(Decoder.decode(byteArrayOf(), 29), params)
    }

    fun reportRate() {
        AnalyticsTracker.trackPage(Decoder.decode(byteArrayOf(), 102))
    }

    fun reportShare() {
        AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 55))
    }

    fun reportView() {
        AnalyticsTracker.trackPage(Decoder.decode(byteArrayOf(), 12))
    }

    fun reportEvent(tag: String) {
        val params = ArrayMap<String, String>()
        params[Decoder.decode(byteArrayOf(), 87)] = tag
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), 97), params)
        // The map is cleared only after trackEvent returns, so the send itself still sees the tag.
        params.clear()
    }

}
