/*
 * Activity base that adds lifecycle-scoped state holders and its own view cache. createStore hands
 * out holders from one LifecycleDisposable, which is created lazily on first use. clearViewCache
 * and findViewCached work on viewCache3 instead of the inherited viewCache.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.base.host.ViewCacheHost
import app.lifecycle.bind.LifecycleDisposable

abstract class BaseViewModelActivity : BaseActivity(), ViewCacheHost {
    @JvmField
    val viewCache3: MutableMap<Int, View> = LinkedHashMap()
    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // Runs after the superclass has written the bundle, so it acts on the full saved state.
        ExposeXApp.removeSaveInstance(state)
    }

    private val stateHolder by lazy { LifecycleDisposable(this@BaseViewModelActivity) }

    override fun <T : Any> createStore(): LifecycleDisposable.StateHolder<T> = stateHolder.untilDisposed<T>()

    override fun clearViewCache() {
        viewCache3.clear()
    }

    override fun findViewCached(id: Int): View? {
        var view = viewCache3[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache3[id] = view
            }
        }
        return view
    }
}
