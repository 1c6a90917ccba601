package app.base.host

import app.lifecycle.bind.LifecycleDisposable.StateHolder

/** A screen (activity or fragment) that hands out a transformer ending Rx streams when it is disposed. */
interface ViewCacheHost {
    fun <T : Any> createStore(): StateHolder<T>
}
