/*
 * Decides whether the app counts as freshly installed by comparing the sync time from SdkManager
 * with now in calendar days. The answer is kept in an ExpiringValue so the blocking lookup runs at
 * most once per expiry window. rollPercent gives a random yes or no at a given percentage.
 */
package app.assets.browser

import app.session.state.SdkManager
import app.net.connectivity.ExpiringValue
import app.databinding.LogBackend
import app.strings.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max

object InstallAge {

    /** 缓存 3 个小时，首装时间检查有效 */
    private val cache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3))

    /**
     * 计算两个时间之间经过的天数
     *
     * @param start 开始时间（毫秒）
     * @param end   结束时间（毫秒）
     * @return 经过的天数，至少为 0
     */
    fun elapsedDays(start: Long, end: Long): Int {
        // Times under 1000 ms are treated as unset and give 0 days.
        if (start < 1000) return 0
        // An end at or before the start gives 0.
        return if (end > start) {
            val day = dayDiff(start, end)
            LogBackend.logDefault(StringDecoder.decode(byteArrayOf(), 184) + day)
            max(0, day)
        } else {
            0
        }
    }

    /** 按自然日比较，跨年时固定返回 365 */
    fun dayDiff(start: Long, end: Long): Int {
        val calendarStart = Calendar.getInstance()
        val calendarEnd = Calendar.getInstance().apply {
            timeInMillis = end
        }
        calendarStart.timeInMillis = start
        // Compares calendar days, not 24-hour spans: 23:50 on day 100 to 00:10 on day 101 gives 1,
        // and day 100 to day 103 gives 3.
        val dayOfYearStart = calendarStart[Calendar.DAY_OF_YEAR]
        val dayOfYearEnd = calendarEnd[Calendar.DAY_OF_YEAR]
        return if (calendarStart[Calendar.YEAR] != calendarEnd[Calendar.YEAR]) {
            365
        } else {
            if (dayOfYearStart != dayOfYearEnd) {
                Math.abs(dayOfYearEnd - dayOfYearStart)
            } else {
                0
            }
        }
    }

    fun isFreshInstall(): Boolean {
        // On a cache miss, blockingGet holds the calling thread until the sync time arrives; the
        // result is then stored for later calls.
        val cached = cache.get() ?: SdkManager.getSyncTime().blockingGet().let {
            // True only when the sync time falls on today's calendar day, or is under 1000 ms,
            // because any earlier day gives at least 1.
            val lessThan24Hours = elapsedDays(it, System.currentTimeMillis()) < 1
            cache.set(lessThan24Hours)
            lessThan24Hours
        }
        return cached
    }

    fun rollPercent(percentage: Int): Boolean {
        // rand runs from 0 to 99, so a percentage of 30 gives true for 30 of the 100 values; 0 or
        // less never gives true, and 100 or more always does.
        val rand = (Math.random() * 100).toInt()
        return rand < percentage
    }

}
