/*
 * Provides a single cancellable coroutine timer that subclasses use to receive an onDelayElapsed
 * callback after a chosen delay.
 */
package app.binding.types

import ads.text.TextHolder
import app.binding.support.network.NetworkScope
import app.common.strings.codec.impl.StringDecoder
import com.common.util.Decoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class TimedJobBase {

    companion object {
        @JvmField
        val label = StringDecoder.decode(byteArrayOf(), 211)
    }

    /**
     * Holds the most recently launched timer; startDelayed replaces it and cancelJob clears it.
     */
    private var job: Job? = null

    abstract fun onDelayElapsed()

    fun cancelJob() {
        if (job == null) {
            return
        }
        TextHolder.debug(Decoder.decode(byteArrayOf(), 191)
            , Decoder.decode(byteArrayOf(), 202)
        )
        job?.cancel()
        job = null
    }

    // Cancels any pending job; a positive delay schedules onDelayElapsed after it.
    fun startDelayed(delayMillis: Long) {
        TextHolder.debug(StringDecoder.decode(byteArrayOf(), 68)
            , StringDecoder.decode(byteArrayOf(), 155) + delayMillis
        )
        // Cancelling first keeps at most one timer alive: startDelayed(5000) followed by
        // startDelayed(2000) one second later fires only once, at about three seconds.
        job?.cancel()

        if (delayMillis <= 0L) {
            return
        }

        job = NetworkScope.scope.launch {
            // delay is cancellable, so a cancel during the wait stops onDelayElapsed from running.
            delay(delayMillis)
            TextHolder.debug(StringDecoder.decode(byteArrayOf(), 68)
                , Decoder.decode(byteArrayOf(), 207)
            )
            onDelayElapsed()
        }
    }
}
