/*
 * Base ConstraintLayout that is its own ViewModelStoreOwner. It exposes a lifecycle, a coroutine
 * scope and an owner, each taken from the view tree or else from the Context. Window attach,
 * window detach and visibility changes become four abstract callbacks. Attaching also schedules
 * onViewVisible for when the tree owner is resumed. Detaching clears this view's ViewModelStore
 * before onViewDetached runs, so ViewModels from viewModels live only in that store.
 */
package app.ui.lifecycle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.ui.base.util.LifecycleOwnerFinder

/**
 * Lifecycle ConstraintLayout 基类
 * 支持生命周期感知、ViewModel共享、View缓存机制
 */
abstract class LifecycleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ViewModelStoreOwner {

    // ViewModel存储
    private val store = ViewModelStore()

    // View缓存
    val viewCache = mutableMapOf<Int, View>()

    // 使用委托延迟初始化
    private val lifecycleOwnerLazy = lazy {
        // This is resolved on first access and then kept. Outside an owned view tree the Context
        // path is taken, and a null from LifecycleOwnerFinder throws.
        findViewTreeLifecycleOwner() ?: LifecycleOwnerFinder.asLifecycleOwner(context)!!
    }

    /**
     * The three lazies resolve separately, so if they are first read at different times they can
     * come from different owners.
     */
    private val lifecycleScopeLazy = lazy {
        findViewTreeLifecycleOwner()?.lifecycleScope
            ?: LifecycleOwnerFinder.asLifecycleOwner(context)!!.lifecycleScope
    }

    private val lifecycleLazy = lazy {
        findViewTreeLifecycleOwner()?.lifecycle
            ?: LifecycleOwnerFinder.asLifecycleOwner(context)!!.lifecycle
    }

    /**
     * Requires the Context to be a FragmentActivity; any other Context throws ClassCastException
     * when this is read.
     */
    private val activity: FragmentActivity
        get() = context as FragmentActivity

    // 获取宿主Activity
    val hostActivity: FragmentActivity
        get() = activity

    // Lifecycle相关属性
    val lifecycleOwner: LifecycleOwner get() = lifecycleOwnerLazy.value
    val lifecycleScope: LifecycleCoroutineScope get() = lifecycleScopeLazy.value
    val lifecycle: Lifecycle get() = lifecycleLazy.value

    override val viewModelStore: ViewModelStore get() = store

    // ViewModel委托（使用本View的ViewModelStore）
    @MainThread
    inline fun <reified VM : ViewModel> viewModels(
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> {
        // The ViewModel is fetched from, or created in, this view's store on first read; without a
        // factory, NewInstanceFactory needs a no-argument constructor.
        return ViewModelLazy(
            VM::class,
            { viewModelStore },
            factoryProducer ?: { ViewModelProvider.NewInstanceFactory() }
        )
    }

    /**
     * View被添加到窗口时调用
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 宿主恢复时回调可见
        findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleScope.launchWhenResumed {
                // This runs once the tree owner reaches RESUMED, or immediately if it already is.
                // Together with onVisibilityChanged, onViewVisible can fire more than once per
                // attach.
                onViewVisible()
            }
        }
        onViewAttached()
    }

    /**
     * View从窗口移除时调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 清理资源
        store.clear()
        // The store is already cleared when this runs, so ViewModels have received onCleared
        // before the subclass callback.
        onViewDetached()
    }

    /**
     * View可见性变化时调用
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // changedView can be this view or an ancestor, so hiding a parent also reaches
        // onViewHidden.
        when (visibility) {
            View.VISIBLE -> onViewVisible()
            View.INVISIBLE, View.GONE -> onViewHidden()
        }
    }

    /**
     * View被添加到窗口时的回调
     */
    abstract fun onViewAttached()

    /**
     * View从窗口移除时的回调
     */
    abstract fun onViewDetached()

    /**
     * View可见时的回调
     */
    abstract fun onViewVisible()

    /**
     * View隐藏时的回调
     */
    abstract fun onViewHidden()

    /**
     * 清除View缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 获取缓存的View
     * 如果缓存中存在则直接返回，否则findViewById并缓存
     */
    open fun <T : View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) {
            // Searches this layout's own subtree; a miss returns null without storing anything.
            findViewById<T>(id) ?: return null
        } as T?
    }
}
