package app.lifecycle.observe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Receives each lifecycle event of the lifecycle it is added to (see [observeState]). */
interface StateObserver : LifecycleEventObserver

/** Adds the observer to this lifecycle. */
fun Lifecycle.observeState(observer: StateObserver) = addObserver(observer)
