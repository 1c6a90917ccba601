/*
 * Checks that the elapsed-days count goes by calendar day rather than by 24-hour spans, and counts
 * the last day of one year to the first of the next as 365. It also checks that a zero start, or
 * an end before the start, gives 0.
 */
package app.assets.browser

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

// elapsedDays logs through android.util.Log
@RunWith(RobolectricTestRunner::class)
class InstallAgeTest {

    /**
     * Builds a time from a cleared calendar, so any field not set is at its default, at noon
     * unless an hour is given.
     */
    private fun time(year: Int, dayOfYear: Int, hour: Int = 12): Long = Calendar.getInstance().apply {
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.DAY_OF_YEAR, dayOfYear)
        set(Calendar.HOUR_OF_DAY, hour)
    }.timeInMillis

    @Test
    fun daysCountByCalendarDayAndAcrossAYearAre365() {
        // same calendar day, even 11 hours apart: 0 (a fresh install)
        assertEquals(0, InstallAge.elapsedDays(time(2026, 100, 1), time(2026, 100, 23)))
        // one minute over midnight is a new day
        assertEquals(1, InstallAge.elapsedDays(time(2026, 100, 23), time(2026, 101, 0)))
        // The earlier year has 365 days, so day 365 to day 1 of the next year, at the same hour,
        // is 365 days.
        assertEquals(365, InstallAge.elapsedDays(time(2025, 365), time(2026, 1)))
    }

    @Test
    fun noStartTimeOrAnEndBeforeTheStartCountsNoDays() {
        // A zero start time counts no days.
        assertEquals(0, InstallAge.elapsedDays(0L, time(2026, 100)))
        // Day 90 comes before day 100, so the span is negative and counts as 0.
        assertEquals(0, InstallAge.elapsedDays(time(2026, 100), time(2026, 90)))
    }
}
