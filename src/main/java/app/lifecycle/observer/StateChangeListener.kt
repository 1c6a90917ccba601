/*
 * Single-method contract that receives the owner with every event, leaving any filtering by event
 * type to the implementer.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Receives raw lifecycle events (see ForwardingEventObserver). */
interface StateChangeListener {
    fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event)
}
