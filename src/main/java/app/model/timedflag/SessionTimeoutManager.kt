/*
 * Decides when a user refresh runs, using a stored timed flag and a time window read from
 * preferences. Before the refresh, it asks the routed screen to refresh whenever a result has been
 * counted. The counter and the flag record sit in the companion object, so all instances share
 * them. The record is read once from shared preferences, and TimedFlag(0L, true) is used when
 * nothing is stored.
 */
package app.model.timedflag

import app.config.store.PrefsReader
import app.deeplink.AppRouter
import app.deeplink.target.Refreshable
import app.job.worker.BaseThrottle
import app.log.MessageLogger
import app.net.api.coroutine.SessionRepository
import app.prefs2.SharedPrefs
import app.signature.LogCategory
import app.strings.StringDecoder
import com.k.y.util

class SessionTimeoutManager : BaseThrottle() {

    override val tag: String get() = util.decode(byteArrayOf(), 53)

    override fun onResult(activeState: Boolean) {
        // Counts every result, whatever the state argument is; isReady only checks whether the
        // count is above zero.
        activeCount++
    }

    override suspend fun isReady(): Boolean {
        MessageLogger.log(
            LogCategory.DEFAULT,
            StringDecoder.decode(byteArrayOf(), 139),
            "${StringDecoder.decode(byteArrayOf(), 50)}$activeCount"
        )

        // The screen refresh runs before refreshUser. If navigate returns null, the safe calls
        // skip the refresh.
        if (activeCount > 0) {
            (AppRouter.navigate(util.decode(byteArrayOf(), 6)) as Refreshable?)?.refresh()
        }

        // The state is true once at least one result has been counted since the counter started at
        // zero.
        return SessionRepository.repository.refreshUser(
            state = activeCount > 0
        )
    }

    override fun getDelay(activeState: Int): Long {
        val maxMillis = timeoutMillis()
        val elapsed = record.getElapsedMillis()
        val isActive = record.isResult

        MessageLogger.log(
            LogCategory.DEFAULT,
            util.decode(byteArrayOf(), 230),
            "${StringDecoder.decode(byteArrayOf(), 60)}$isActive${util.decode(byteArrayOf(), 17)}$elapsed${util.decode(byteArrayOf(), 143)}$maxMillis"
        )

        // Wait out the rest of the window while the flag holds, otherwise retry after five minutes.
        return if (isActive && elapsed <= maxMillis) {
            // For example, a 21,600,000 ms window with 21,000,000 ms elapsed waits 600,000 ms
            // more.
            maxMillis - elapsed
        } else {
            FIVE_MINUTES_MILLIS
        }
    }

    private fun timeoutMillis(): Long {
        // Sends 21,600 seconds, which is six hours, and converts the returned seconds into
        // milliseconds.
        return PrefsReader.getLongSetting(SIX_HOURS_MILLIS / 1000L) * 1000L
    }

    companion object {
        @JvmField
        val storageKey: String = util.decode(byteArrayOf(), 181)

        @JvmField
        val timeoutKey: String = StringDecoder.decode(byteArrayOf(), 45)

        const val SIX_HOURS_MILLIS = 21600000L
        private const val FIVE_MINUTES_MILLIS = 5 * 60 * 1000L

        /**
         * This is public, so code outside this class can also read or change the count that
         * isReady checks.
         */
        var activeCount = 0

        // Persisted on every assignment.
        var record: TimedFlag =
            SharedPrefs.getSerializableObject(StringDecoder.decode(byteArrayOf(), 81), TimedFlag::class.java)
                ?: TimedFlag(0L, true)
            set(value) {
                field = value
                SharedPrefs.putSerializable(util.decode(byteArrayOf(), 141), value)
            }
    }
}
