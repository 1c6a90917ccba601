/*
 * Adapts a LifecycleCallbacks object to DefaultLifecycleObserver so it can be passed to
 * Lifecycle.addObserver, forwarding each of the six callbacks with the same owner.
 */
package app.lifecycle.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.support.strings.text.codec.StringDecoder

/** Dispatches each [DefaultLifecycleObserver] callback to the matching [LifecycleCallbacks] callback. */
class DelegatingLifecycleObserver(val delegate: LifecycleCallbacks) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = delegate.onCreate(owner)
    override fun onDestroy(owner: LifecycleOwner) = delegate.onDestroy(owner)
    override fun onPause(owner: LifecycleOwner) = delegate.onPause(owner)
    override fun onResume(owner: LifecycleOwner) = delegate.onResume(owner)
    override fun onStart(owner: LifecycleOwner) = delegate.onStart(owner)
    override fun onStop(owner: LifecycleOwner) = delegate.onStop(owner)

    /**
     * Two wrappers are equal when their delegates are equal, so a new wrapper around the same
     * callbacks matches one already registered.
     */
    override fun equals(other: Any?) =
        this === other || (other is DelegatingLifecycleObserver && delegate == other.delegate)

    /**
     * Hashes only the delegate, which keeps it consistent with equals.
     */
    override fun hashCode() = delegate.hashCode()
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 91) + delegate + ")"
}
