package app.base.host

import android.view.View
import app.lifecycle.bind.LifecycleDisposable

/** A screen part that caches its looked-up views and hands out a store that ends with its lifecycle. */
interface ViewCacheHost {
    fun clearViews() {}

    fun findView(id: Int): View? = null

    fun <T : Any> createStore(): LifecycleDisposable.StateHolder<T>
}
