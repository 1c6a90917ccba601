/*
 * Extends BaseFragment2 with state holders bound to a lazily created LifecycleDisposable and a
 * typed host-activity helper.
 */
package app.base.ui

import app.base.host.ViewCacheHost
import app.lifecycle.bind.LifecycleDisposable
import app.lifecycle.bind.LifecycleDisposable.StateHolder

abstract class BaseFragment : BaseFragment2(), ViewCacheHost {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> createStore(): StateHolder<T> {
        return presenter.untilDisposed()
    }

    private val presenter by lazy { LifecycleDisposable(this) }

    /**
     * run is called only when the cast activity is non-null; that activity is returned either way.
     */
    inline fun <reified T> withActivity(run: (T) -> Unit): T {
        val host = activity as T
        if (host != null) {
            run(host)
        }
        return host
    }
}
