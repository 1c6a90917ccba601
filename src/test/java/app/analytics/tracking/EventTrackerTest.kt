package app.analytics.tracking

import android.app.Application
import app.common.util.AppContextHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Job 19: the app's event reports reach the analytics tracker (the capped ones once the day's count allows). */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun keyedEventIsCountedAndReported() {
        AppContextHolder.init(RuntimeEnvironment.getApplication() as Application)
        ShadowLog.clear()
        EventTracker.sendKeyedEvent("wifi_scan", "42")

        val lines = ShadowLog.getLogsForTag("AnalyticsTracker").map { it.msg }
        // The event's name and parameter keys are hidden strings (""), so the value stands under the one key "".
        assertTrue(lines.toString(), lines.any { it.startsWith("event ") && it.contains("=42") })
    }
}
