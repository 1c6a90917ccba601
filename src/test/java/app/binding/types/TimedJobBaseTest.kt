/*
 * Checks TimedJobBase's scheduling on the Robolectric main looper, whose clock moves only through
 * idleFor, so delays are exact and no real time passes. A counting subclass records each time a
 * delay elapses.
 */
package app.binding.types

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A timed job fires once after its delay; a new start or a cancel drops the pending one. */
@RunWith(RobolectricTestRunner::class)
class TimedJobBaseTest {

    private class CountingJob : TimedJobBase() {
        var fired = 0
        override fun onDelayElapsed() {
            fired++
        }
    }

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due in that
     * span.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun firesOnceAfterTheDelayAndRestartReplacesThePendingRun() {
        val job = CountingJob()
        job.startDelayed(1_000L)
        advance(600L)
        // The restart at 600 ms makes the run due at 1600 ms, so at 1200 ms nothing has fired. The
        // next 500 ms reach 1700 and fire exactly once, and five more seconds show the first run
        // was dropped.
        job.startDelayed(1_000L)
        advance(600L)
        assertEquals(0, job.fired)

        advance(500L)
        assertEquals(1, job.fired)
        advance(5_000L)
        assertEquals(1, job.fired)
    }

    @Test
    fun cancelAndNonPositiveDelayScheduleNothing() {
        val job = CountingJob()
        job.startDelayed(1_000L)
        job.cancelJob()
        // A zero delay is expected to schedule nothing, just like the cancelled one-second run
        // before it.
        job.startDelayed(0L)
        advance(5_000L)

        assertEquals(0, job.fired)
    }
}
