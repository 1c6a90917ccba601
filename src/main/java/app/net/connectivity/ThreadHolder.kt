/*
 * Holds a single HandlerThread, created and started on first access through a synchronized lazy;
 * every later read returns that same thread.
 */
package app.net.connectivity

import android.os.HandlerThread
import app.strings.StringDecoder

object ThreadHolder {
    private val threadLazy = lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 122)).apply { start() }
    }

    private val lazyThread: HandlerThread
        get() = threadLazy.value

    val thread: HandlerThread
        get() = lazyThread
}
