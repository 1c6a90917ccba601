/*
 * Base fragment with the same binding and view-cache flow as the dialog version, without window
 * styling. onCreateView inflates through the subclass, onViewCreated calls initViews and then
 * initObservers, and onDestroyView drops the cached binding and empties the view cache.
 */
package app.ui.binding4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding Fragment基类
 * 支持：View绑定、生命周期、缓存机制
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * This is reassigned on every onCreateView, so after the view is recreated it refers to the
     * new layout.
     */
    lateinit var binding: VB

    // 缓存的ViewBinding引用
    private var cachedBinding: VB? = null

    // View缓存
    val viewCache = mutableMapOf<Int, View>()

    /**
     * 初始化ViewBinding
     */
    abstract fun inflateBinding(): VB

    /**
     * 初始化Views
     */
    abstract fun initViews()

    /**
     * 初始化观察者
     */
    abstract fun initObservers()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 缓存ViewBinding
        cachedBinding = inflateBinding()
        binding = cachedBinding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedBinding = null
        // 清除View缓存引用
        clearViewCache()
    }

    /**
     * 清除View缓存
     */
    open fun clearViewCache() {
        // Called from onDestroyView, so an override runs on every view teardown.
        viewCache.clear()
    }

    /**
     * 获取缓存的View
     */
    open fun findCachedView(id: Int): View? {
        // Unlike the dialog version, this returns a plain View, so callers cast it themselves; an
        // id that is not found gives null and is not cached.
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }
}
