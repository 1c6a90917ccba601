/*
 * Decides when a profile refresh runs, using a stored timed flag and a time window read from
 * preferences, and refreshes the profile based on whether any result has been counted. The result
 * counter lives in the companion object, so all instances share it. The flag record is read once
 * from shared preferences, and a new TimedFlag(0L, true) is used when nothing is stored.
 */
package app.model.timedflag

import app.ads.gate.AdGate
import app.config.store.PrefsReader
import app.job.worker.BaseThrottle
import app.log.MessageLogger
import app.net.api.coroutine.SessionRepository
import app.prefs2.SharedPrefs
import app.signature.LogCategory
import app.strings.StringDecoder
import com.k.y.util

class SessionTimeoutChecker : BaseThrottle() {

    override val tag: String get() = StringDecoder.decode(byteArrayOf(), 69)

    /**
     * Counts every result, whatever the state argument is; isReady only looks at whether the count
     * is above zero.
     */
    override fun onResult(state: Boolean) {
        activeCount++
    }

    override suspend fun isReady(): Boolean {
        MessageLogger.log(
            LogCategory.DEFAULT,
            StringDecoder.decode(byteArrayOf(), 177),
            "${StringDecoder.decode(byteArrayOf(), 19)}$activeCount"
        )
        // The state is true once onResult has run at least once, because the counter starts at
        // zero.
        return SessionRepository.repository.refreshProfile(state = activeCount > 0)
    }

    override fun canRun(): Boolean {
        val gate = AdGate
        // Both conditions must hold: a delegate must be present and the gate must not intercept.
        return gate.getDelegate() != null && !gate.intercept()
    }

    override fun getDelay(state: Int): Long {
        val windowMillis = timeoutMillis()
        val elapsed = record.getElapsedMillis()
        val flag = record.isResult

        MessageLogger.log(
            LogCategory.DEFAULT,
            util.decode(byteArrayOf(), 110),
            "${util.decode(byteArrayOf(), 165)}$flag${StringDecoder.decode(byteArrayOf(), 17)}$elapsed${util.decode(byteArrayOf(), 48)}$windowMillis"
        )

        // Wait out the rest of the window while the flag holds, otherwise retry after five minutes.
        return if (flag && elapsed <= windowMillis) {
            // For example, a 21,600,000 ms window with 21,000,000 ms elapsed gives 600,000 ms, and
            // an elapsed time equal to the window gives 0.
            windowMillis - elapsed
        } else {
            // This branch is also taken when the window has already passed, so a stale flag is
            // checked again every five minutes.
            FIVE_MINUTES_MILLIS
        }
    }

    private fun timeoutMillis(): Long {
        // Passes 21,600, which is six hours in seconds, and turns the returned seconds into
        // milliseconds.
        return PrefsReader.getLongCount(SIX_HOURS_MILLIS / 1000L) *
                1000L
    }

    companion object {
        @JvmField
        val storageKey: String =
            StringDecoder.decode(byteArrayOf(), 110)

        @JvmField
        val timeoutKey: String =
            util.decode(byteArrayOf(), 52)

        const val SIX_HOURS_MILLIS = 6 * 60 * 60 * 1000L
        const val FIVE_MINUTES_MILLIS = 5 * 60 * 1000L

        /**
         * Only onResult changes this, and nothing here resets it, so it only grows while the
         * process lives.
         */
        private var activeCount = 0

        // Persisted on every assignment.
        var record: TimedFlag =
            SharedPrefs.getSerializableObject(StringDecoder.decode(byteArrayOf(), 129), TimedFlag::class.java)
                ?: TimedFlag(0L, true)
            set(value) {
                field = value
                SharedPrefs.putSerializable(StringDecoder.decode(byteArrayOf(), 118), value)
            }
    }
}
