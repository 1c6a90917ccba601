/*
 * Holds one synchronisation record: server time, device wall-clock time and monotonic elapsed
 * time, captured together and all in milliseconds. isReliable judges whether the wall clock can
 * still be trusted since the capture. estimateNow derives a value from the record and an offset
 * obtained from UsageTracker.
 */
package app.usage.timing

import android.os.SystemClock
import app.common.util.StringStore
import app.core.strings.codec.impl.StringDecoder
import app.log.MessageLogger
import com.text.codec.TextDecoder
import kotlin.math.abs

class TimeSnapshot {
    var networkTimeMillis: Long = 0L
    var deviceTimeMillis: Long = 0L
    var elapsedRealtimeMillis: Long = 0L

    fun isReliable(): Boolean {
        // Any positive server time counts as reliable without checking clock drift.
        if (this.networkTimeMillis > 0) {
            return true
        }
        // Wall clock and monotonic clock must have advanced by about the same amount.
        val elapsedD = System.currentTimeMillis() - this.deviceTimeMillis
        val elapsedTime = SystemClock.elapsedRealtime()
        val elapsedE = elapsedTime - this.elapsedRealtimeMillis
        val loggerTag = StringStore.DEFAULT
        MessageLogger.log(loggerTag, TextDecoder.decode(byteArrayOf(), 0x3a), StringDecoder.decode(byteArrayOf(), 0xbf) + elapsedD + StringDecoder.decode(byteArrayOf(), 0x6c) + elapsedE)
        // If the wall clock advanced 60000 ms and the monotonic clock 60400 ms, the gap is 400 and
        // the record is reliable. A manual clock change of +5000 ms gives a gap of about 5000,
        // which makes it unreliable.
        return abs(elapsedD - elapsedE) < 1000
    }

    fun estimateNow(): Long {
        val start = UsageTracker.instance.computeElapsedOffset()
        // With an offset of 9000 and networkTimeMillis 5000 the result is 4000. Otherwise the
        // method falls back to wall-clock time elapsed since the snapshot, or to 0 when drift
        // makes that untrustworthy.
        if (start > this.networkTimeMillis) {
            return start - this.networkTimeMillis
        }
        return if (this.isReliable()) System.currentTimeMillis() - this.deviceTimeMillis else 0L
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 0x49) + this.networkTimeMillis + TextDecoder.decode(byteArrayOf(), 0x82) + this.deviceTimeMillis + StringDecoder.decode(byteArrayOf(), 0x83) + this.elapsedRealtimeMillis + ")"
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 0x61)
    }
}
