/*
 * Keeps event sinks free of duplicates and delivers each tag and message to them in registration
 * order.
 */
package app.analytics.events

import app.security.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

class ListenerRegistry {

    private val listeners = CopyOnWriteArrayList<EventSink>()

    fun addListener(listener: EventSink): Boolean {
        // Returns false when the same listener is already registered.
        return listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: EventSink): Boolean {
        return listeners.remove(listener)
    }

    fun dispatch(tag: String, message: String) {
        // The whole loop sits in one runCatching, so a throwing listener ends delivery for the
        // listeners after it; the error is logged, not rethrown.
        runCatching {
            listeners.forEach { listener ->
                listener.send(tag, message)
            }
        }.onFailure { throwable ->
            InitGatedLog.logError(
                StringDecoder.decode(byteArrayOf(), 119),
                StringDecoder.decode(byteArrayOf(), 137),
                throwable
            )
        }
    }
}
