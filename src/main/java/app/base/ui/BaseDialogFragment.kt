/*
 * Base dialog fragment that builds its root view only once per instance and hands the cached view
 * back on later view creations. It ignores show requests while already added, and hands out state
 * holders tied to its lifecycle. It also gives typed access to the host activity and its coroutine
 * scope.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.base.host.ViewCacheHost
import app.lifecycle.bind.LifecycleDisposable
import app.lifecycle.bind.LifecycleDisposable.StateHolder
import kotlinx.coroutines.CoroutineScope
import ooO0Oo0o.o00oo0O.ooO0Oo0o.oOOOoOOO.oOOOoOOO.view.ViewUtils

abstract class BaseDialogFragment : AppCompatDialogFragment(), PageNameProvider, ViewCacheHost {
    /**
     * Set from createView on the first onCreateView; it outlives view destruction and is returned
     * on every later onCreateView.
     */
    var rootView: View? = null
    var ready: Boolean = false

    val viewScope: CoroutineScope get() = lifecycleScope

    abstract fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuse the already created view after detaching it from its old parent
        val view = rootView
        if (view != null) {
            ViewUtils.removeFromParent(view)
        } else {
            // createView runs only when nothing is cached, so subclasses build their views once.
            rootView = createView(inflater, container, savedInstanceState)
        }
        return rootView
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second show while the dialog is already added is dropped instead of adding the
        // fragment again.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if (!isAdded) {
            super.show(transaction, tag)
        } else {
            // Returns 0 in place of the commit identifier when nothing is shown.
            0
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> createStore(): StateHolder<T> {
        // The first call creates the LifecycleDisposable bound to this fragment; every store comes
        // from that one instance.
        return presenter.untilDisposed()
    }

    override fun getPageName(): String = ""

    /**
     * Null when the host is missing or is not a BaseViewModelActivity.
     */
    val activityScope: CoroutineScope? get() = (activity as? BaseViewModelActivity)?.pageScope()

    /**
     * The function is skipped when the activity is null or is not an A.
     */
    inline fun <reified A> runWithActivity(function: (A) -> Unit) {
        val host = activity as? A
        if (host != null) {
            function(host)
        }
    }

    private val presenter by lazy { LifecycleDisposable(this) }

}
