/*
 * Base dialog fragment that builds its content from a binding supplied by the subclass. Once the
 * view exists, it sizes the dialog window to 95 percent of the screen width with content height
 * and a transparent background, then calls initViews and then initObservers. Child views found by
 * id are kept in a map, which is emptied when the view is destroyed.
 */
package app.ui.binding4

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.base.ui.ScreenMetrics

/**
 * ViewBinding DialogFragment基类
 * 宽度为屏幕宽度的95%
 */
abstract class BindingDialogFragment<VB : ViewBinding> : DialogFragment() {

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
        // binding is assigned here, so subclasses can use it from initViews onward; reading it
        // before the first onCreateView throws because it is lateinit.
        binding = cachedBinding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置 dialog 窗口样式
        dialog?.window?.apply {
            // Width example: a screen width of 1000 px gives (1000 / 100) * 95 = 950 px.
            setLayout(
                (ScreenMetrics.screenWidth / 100) * 95,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            decorView.setPadding(0, 0, 0, 0)
            // With no decor padding and a transparent window background, the binding's root alone
            // sets what is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        
        // Runs after the window is styled, so setup code sees the final dialog size.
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
        viewCache.clear()
    }

    /**
     * 获取缓存的View
     */
    fun <T : View> findCachedView(id: Int): T? {
        // getOrPut is inline, so a miss returns null from findCachedView itself and is never
        // stored; while view is null, for example after onDestroyView, the result is null too.
        return viewCache.getOrPut(id) {
            view?.findViewById<T>(id) ?: return null
        } as T?
    }
}
