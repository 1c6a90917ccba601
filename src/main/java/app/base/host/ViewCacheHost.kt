/*
 * Implementers must supply createStore; clearViews and findView default to doing nothing and
 * finding nothing, so view caching is opt-in.
 */
package app.base.host

import android.view.View
import app.lifecycle.bind.LifecycleDisposable.StateHolder

/** A screen (activity or fragment) that hands out a transformer ending Rx streams when it is disposed, and may cache its looked-up views. */
interface ViewCacheHost {
    fun <T : Any> createStore(): StateHolder<T>

    fun clearViews() {}

    fun findView(id: Int): View? = null
}
