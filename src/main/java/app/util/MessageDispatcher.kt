/*
 * Routes messages by their what code to callbacks on one background HandlerThread. Senders queue
 * through the shared handler, which looks up the callback registered for that code when the
 * message arrives. Codes with no callback are dropped without effect, and registering a code again
 * replaces its earlier callback.
 */
package app.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.core.util.Consumer
import com.strings.cipher.StringCipher

object MessageDispatcher {
    private val callbacks = HashMap<Int, Consumer<Message>>()

    private val workerThread: HandlerThread by lazy {
        HandlerThread(StringCipher.decode(byteArrayOf(), 98)).apply {
            start()
        }
    }

    /**
     * Returning false lets Handler.handleMessage run as well, which does nothing in a plain
     * Handler.
     */
    private val handler = Handler(workerThread.looper) { msg ->
        val callback = callbacks[msg.what]
        callback?.accept(msg)
        false
    }

    fun post(message: Message) {
        handler.sendMessage(message)
    }

    fun sendEmpty(what: Int) {
        handler.sendEmptyMessage(what)
    }

    fun sendPayload(what: Int, data: Any) {
        handler.obtainMessage(what, data).sendToTarget()
    }

    fun registerCallback(what: Int, callback: Consumer<Message>) {
        callbacks[what] = callback
    }

    fun unregisterCallback(what: Int) {
        // Queued messages for this code are removed too, so none of them run after the callback is
        // gone.
        handler.removeMessages(what)
        callbacks.remove(what)
    }

    fun sendDelayed(what: Int, delayMs: Long) {
        handler.sendEmptyMessageDelayed(what, delayMs)
    }

    fun postDelayed(message: Message, delayMs: Long) {
        handler.sendMessageDelayed(message, delayMs)
    }

    fun cancel(what: Int) {
        if (handler.hasMessages(what)) {
            handler.removeMessages(what)
        }
    }

    // Invokes the callback repeatedly, rescheduling itself after each run
    fun scheduleCallback(what: Int, delayMs: Long, callback: Consumer<Boolean>) {
        // Each run queues the next, so the loop lasts until unregisterCallback removes the pending
        // message and the callback. cancel alone stops the loop but leaves the callback
        // registered.
        registerCallback(what) { msg ->
            callback.accept(true)
            sendDelayed(what, delayMs)
        }
        // The first run also waits: with delayMs 1000 the callback first fires after one second,
        // then about every second plus its own run time.
        sendDelayed(what, delayMs)
    }
}
