/*
 * Builds the fragment's view from a data-binding object made by the subclass's createBinding,
 * stores it in binding, then on the frame after onActivityCreated attaches the fragment as the
 * binding's lifecycle owner and calls onBindingReady. On each resume it pushes pending binding
 * updates to the views. When the view is destroyed it unbinds, detaches the owner and empties the
 * cache that open fills.
 */
package app.ui.binding

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : ViewFragment() {
    /**
     * Set only by inflateView and never reset, so isBindingInitialized stays true after
     * onDestroyView.
     */
    lateinit var binding: T
    private val findViewByIdCache: MutableMap<Int, View> = LinkedHashMap()

    fun isBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }

    /**
     * Sets this fragment as the binding's lifecycle owner on the next frame,
     * then calls onBindingReady.
     */
    private fun bindOnNextFrame() {
        Choreographer.getInstance().postFrameCallback {
            binding.setLifecycleOwner(this)
            onBindingReady()
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindOnNextFrame()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and then clearing the owner stops the binding from updating or observing a
        // view that is being torn down.
        binding.unbind()
        binding.setLifecycleOwner(null)
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Applies queued binding changes now rather than on the next frame; this assumes
        // inflateView has already set binding.
        binding.executePendingBindings()
    }

    override fun initViews() {}

    override fun getLayoutId(): Int {
        // Returns 0 so no layout resource is named; the view comes from inflateView through
        // createBinding.
        return 0
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Override to perform actions right after binding is set up.
     * Called on the next frame after onActivityCreated.
     */
    open fun onBindingReady() {}

    override fun open(viewId: Int): View? {
        return findViewByIdCache.getOrPut(viewId) {
            // A missing view or a failed lookup returns null from open itself, so only found views
            // are cached.
            view?.findViewById(viewId) ?: return null
        }
    }

    override fun clearViewCache() {
        findViewByIdCache.clear()
    }
}
