/*
 * Fragment base that builds its view from a data binding rather than a layout id. createView
 * stores the binding that inflateBinding returns. After onActivityCreated, a frame callback makes
 * the fragment the binding's lifecycle owner and calls onBindingReady. onDestroyView unbinds and
 * empties the view cache.
 */
package app.base.ui

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {
    lateinit var binding: T
    @JvmField
    val viewCache23: MutableMap<Int, View> = LinkedHashMap()

    private fun scheduleBinding(ui: BaseBindingFragment<T>) {
        // Deferred to the next frame, so onBindingReady runs after onActivityCreated has returned
        // rather than inside it.
        Choreographer.getInstance().postFrameCallback { _ ->
            ui.binding.lifecycleOwner = ui
            ui.onBindingReady()
        }
    }

    /**
     * Lets callers check first, since reading the lateinit binding before createView assigns it
     * throws UninitializedPropertyAccessException.
     */
    fun hasBinding(): Boolean = this::binding.isInitialized

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            unbind()
            // Clearing the owner after unbind detaches the binding from the fragment, so it stops
            // observing LiveData for the destroyed view.
            lifecycleOwner = null
        }
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Flushes pending binding changes so the views show current values at once rather than on
        // the next frame.
        binding.executePendingBindings()
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * Returns 0 because the view comes from inflateBinding in createView.
     */
    override val layoutId: Int get() = 0

    open fun onBindingReady() { }

    override fun clearViewCache() {
        viewCache23.clear()
    }

    override fun findCachedView(id: Int): View? {
        var cached = viewCache23[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                viewCache23[id] = cached
            }
        }
        return cached
    }

    override fun initViews() { }
}
