/*
 * Sets SessionTimeoutChecker.record directly and reads the delay getDelay gives for the next
 * check.
 */
package app.model.timedflag

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTimeoutCheckerTest {

    // While the stored flag holds and its six-hour window is open, the next check waits out the rest
    // of the window; an expired window or a cleared flag is checked again after five minutes.
    @Test
    fun nextCheckWaitsOutTheOpenWindow() {
        val checker = SessionTimeoutChecker()
        val hour = 3_600_000L
        SessionTimeoutChecker.record = TimedFlag(System.currentTimeMillis() - hour, true)
        val delay = checker.getDelay(1)
        // A flag set one hour ago leaves 6 h − 1 h = 5 h of the window, 18_000_000 ms. The 5 s of
        // slack below that allows for the clock moving between building the record and calling
        // getDelay.
        assertTrue("$delay", delay in 5 * hour - 5_000..5 * hour)

        SessionTimeoutChecker.record = TimedFlag(System.currentTimeMillis() - 7 * hour, true)
        assertEquals(SessionTimeoutChecker.FIVE_MINUTES_MILLIS, checker.getDelay(1))
        SessionTimeoutChecker.record = TimedFlag(System.currentTimeMillis(), false)
        assertEquals(SessionTimeoutChecker.FIVE_MINUTES_MILLIS, checker.getDelay(1))
    }
}
