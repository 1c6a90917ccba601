/*
 * One shared instance stores the session count and the start time of the latest session.
 * recordSession reads the count, adds one and writes it together with the current wall-clock time
 * in a single apply; for example, a stored 4 becomes 5, and the very first call stores 1.
 */
package app.startup

import android.content.Context

/** Counts the app's sessions (process starts) and remembers when the last one began. */
class SessionRecorder private constructor() {
    fun recordSession(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit()
            .putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1)
            .putLong(KEY_LAST, System.currentTimeMillis())
            .apply()
    }

    companion object {
        private const val PREFS = "session_recorder"
        private const val KEY_COUNT = "session_count"
        private const val KEY_LAST = "last_session_time"
        private val INSTANCE = SessionRecorder()

        @JvmStatic
        fun getInstance(): SessionRecorder = INSTANCE
    }
}
