/*
 * Adapts a StateChangeListener to LifecycleEventObserver, passing every event and its owner
 * through unchanged.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.support.strings.text.codec.StringDecoder

/** Forwards raw lifecycle events to a [StateChangeListener.onStateChanged] call. */
class ForwardingEventObserver(val listener: StateChangeListener) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) =
        listener.onStateChanged(owner, event)

    /**
     * Equality by listener lets unbindEventListener remove the observer using a freshly built
     * wrapper rather than the registered instance.
     */
    override fun equals(other: Any?) =
        this === other || (other is ForwardingEventObserver && listener == other.listener)

    override fun hashCode() = listener.hashCode()
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 92) + listener + ")"
}
