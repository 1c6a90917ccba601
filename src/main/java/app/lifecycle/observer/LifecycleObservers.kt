package app.lifecycle.observer

import androidx.lifecycle.Lifecycle

/** Wraps a raw event listener and registers it as a lifecycle observer. */
fun bindEventListener(lifecycle: Lifecycle, listener: StateChangeListener) {
    lifecycle.addObserver(ForwardingEventObserver(listener))
}

/** Wraps callback implementation in [DelegatingLifecycleObserver] and registers it. */
fun bindCallbacks(lifecycle: Lifecycle, callbacks: LifecycleCallbacks) {
    lifecycle.addObserver(DelegatingLifecycleObserver(callbacks))
}

/** Removes a previously registered raw event listener from the lifecycle. */
fun unbindEventListener(lifecycle: Lifecycle, listener: StateChangeListener) {
    lifecycle.removeObserver(ForwardingEventObserver(listener))
}
