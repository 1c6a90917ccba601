/*
 * Keeps a per-event, per-day count in shared preferences and decides whether another event may be
 * recorded today. Each event name maps to a prefixed key whose string value starts with the
 * current day. getCount reads that value, saveCount writes it, and canRecord compares the count it
 * reads against LIMIT.
 */
package app.analytics.tracking

import com.util.text.Decoder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyCounter {

    @JvmField
    val TAG = Decoder.decode(byteArrayOf(), 205)
    const val LIMIT = 10

    private val today: String
        get() {
            val sdf = SimpleDateFormat(Decoder.decode(byteArrayOf(), 48), Locale.getDefault())
            return sdf.format(Date())
        }

    private fun prefixKey(base: String) = Decoder.decode(byteArrayOf(), 195) + base

    // Stored value holds the day and that day's count; a value from another day counts as 0.
    fun getCount(eventName: String): Int {
        val stored = app.prefs2.SharedPrefs.getString(prefixKey(eventName), "")
        if (stored.isEmpty()) return 0
        val parts = stored.split(Decoder.decode(byteArrayOf(), 83))
        if (parts.size != 2) return 0
        if (today != parts[0]) return 0
        return parts[1].toIntOrNull() ?: 0
    }

    fun saveCount(eventName: String, count: Int): Boolean {
        app.prefs2.SharedPrefs.putString(prefixKey(eventName), today + "_" + count)
        return true
    }

    fun canRecord(eventName: String): Boolean = isUnderLimit(getCount(eventName))

    /**
     * With LIMIT at 10, counts 0 through 9 pass and 10 fails, so ten records are allowed per day.
     */
    fun isUnderLimit(count: Int): Boolean = count < LIMIT

}
