/*
 * Fragment base that keeps one root view for the fragment's life, inflating it once and handing
 * the same view back on later onCreateView calls. inflatedNewView records which case happened, so
 * initViews and onStateRestored run only for a freshly inflated view, while onInflated and
 * restoreState run each time. Resume and pause are reported to the object in listenerRef when it
 * is a FragmentLifecycleListener, and each resume also runs pendingRunner, which calls
 * onPendingRun. open caches findViewById results until onDestroyView clears them.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.framework.common.ui.task.TaskBase
import app.shared.text.codec.runtime.TextDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

abstract class BaseFragment : Fragment(), PageNameProvider {
    var rootView: View? = null
    var inflatedNewView = false
    private val findViewByIdCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Holds an object of any type; only a FragmentLifecycleListener receives pause and resume
     * calls.
     */
    var listenerRef = AtomicReference<Any>()

    /**
     * With a view, coroutines end with the view's lifecycle; without one they live until the
     * fragment itself is destroyed.
     */
    val uiScope: CoroutineScope
        get() = if (this.view != null) this.viewLifecycleOwner.lifecycleScope else this.fragmentScope

    val fragmentScope: CoroutineScope
        get() = this.lifecycleScope

    val pendingRunner = PendingTask()

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops the entry under this decoded key from the saved state before the superclass
        // restores from it.
        savedInstanceState?.remove(TextDecoder.decode(byteArrayOf(), 109))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var rootView = rootView
        // A view can have only one parent, so the kept root is detached from its old container
        // before being returned again.
        if (rootView != null) {
            inflatedNewView = false
            (rootView.parent as? ViewGroup)?.removeView(rootView)
            return rootView
        }

        val layoutId = getLayoutId()
        // A positive id is inflated directly; 0 or below falls back to inflateView, and a null
        // there leaves rootView null so the next call tries again.
        if (layoutId > 0) {
            rootView = inflater.inflate(layoutId, container, false)
        } else {
            rootView = inflateView(inflater, container)
        }

        this.rootView = rootView
        inflatedNewView = true

        return this.rootView
    }

    override fun onPause() {
        super.onPause()
        listenerRef.get()?.let {
            if (it is FragmentLifecycleListener) it.onFragmentPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        listenerRef.get()?.let {
            if (it is FragmentLifecycleListener) it.onFragmentResume(this)
        }
        pendingRunner.run()
    }

    /**
     * Called from onResume() through pendingRunner.
     */
    open fun onPendingRun() {}

    open fun onInflated(isNewRootView: Boolean) {}

    open fun restoreState(savedInstanceState: Bundle?) {}

    open fun onStateRestored(savedInstanceState: Bundle?) {}

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells onInflated whether onCreateView made a new view (true) or reused the kept one
        // (false).
        val isNewRootView = inflatedNewView
        onInflated(isNewRootView)
        if (inflatedNewView) {
            initViews()
        }
    }

    abstract fun initViews()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreState(savedInstanceState)
        if (inflatedNewView) {
            onStateRestored(savedInstanceState)
        }
    }

    open fun open(viewId: Int): View? {
        var retView: View? = null
        // A hit returns the cached view; misses with no view or no match are not cached and return
        // null.
        if (findViewByIdCache.containsKey(viewId)) {
            retView = findViewByIdCache[viewId]
        } else if (null != view) {
            retView = view!!.findViewById(viewId)
            if (null != retView) {
                findViewByIdCache[viewId] = retView
            }
        }
        return retView
    }

    open fun clearViewCache() {
        findViewByIdCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * Ties TaskBase to this fragment: executing it calls onPendingRun.
     */
    inner class PendingTask : TaskBase() {
        override fun execute() {
            onPendingRun()
        }
    }
}
