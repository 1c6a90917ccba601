/*
 * Base fragment that builds its root view once and keeps it, so a returning view skips first-time
 * setup. onCreateView sets viewInflated, which onViewCreated and onActivityCreated read to decide
 * whether to run initViews and onRestoreViewState. findCachedView memoizes lookups in viewCache
 * until onDestroyView clears it. onResume and onPause notify listenerRef's value, and onResume
 * also runs resumeAction.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.coroutine.tasks.Task
import app.util.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment2 : Fragment(), PageNameProvider {

    var rootView: View? = null
    var viewInflated = false
    val viewCache = mutableMapOf<Int, View>()
    val scope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope
    val fragmentScope: CoroutineScope
        get() = lifecycleScope

    override fun getPageName(): String = ""
    abstract val layoutId: Int

    /**
     * Looks up a view of the current root by id, caching the views it finds.
     */
    open fun findCachedView(id: Int): View? {
        // A null result is not stored, so a missing id is looked up again on the next call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied each time the view is torn down, so lookups after recreation go
        // through the current view again.
        clearViewCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one saved entry before the fragment restores its state.
        if (savedInstanceState != null) {
            savedInstanceState.remove(StringDecoder.decode(byteArrayOf(), 243))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onRestore(savedInstanceState)
        // State is restored only when this pass inflated a new root; a reused root already holds
        // its state.
        if (viewInflated) {
            onRestoreViewState(savedInstanceState)
        }
    }

    open fun onRestore(inState: Bundle?) {}

    open fun onRestoreViewState(inState: Bundle?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A kept root view is reused after being detached from its old parent.
        rootView?.let {
            // The view is removed from its old parent because a View with a parent cannot be added
            // to the new container. With the flag false, onViewCreated skips initViews.
            viewInflated = false
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
            return it
        }
        // A positive layoutId is inflated without attaching, since the fragment attaches the
        // returned view itself. Otherwise createView supplies it, which by default returns null,
        // meaning no view.
        rootView = if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            createView(inflater, container)
        }
        viewInflated = true
        return rootView
    }

    open fun onViewReady(wasInflated: Boolean) {
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(viewInflated)
        if (viewInflated) {
            initViews()
        }
    }

    abstract fun initViews()

    override fun onResume() {
        super.onResume()
        (listenerRef.get() as? FragmentListener)?.onFragmentResumed(this)
        resumeAction.run()
    }

    override fun onPause() {
        super.onPause()
        (listenerRef.get() as? FragmentListener)?.onFragmentPaused(this)
    }

    /**
     * The value is held untyped, so only a FragmentListener receives the resume and pause
     * callbacks.
     */
    var listenerRef = AtomicReference<Any?>()

    val resumeAction = ResumeAction()
    open fun onResumeHook() {

    }

    /**
     * Its execute forwards to onResumeHook, which subclasses override.
     */
    inner class ResumeAction : Task() {
        override fun execute() {
            onResumeHook()
        }
    }
}
