/*
 * Inflates a data-binding object and obtains a view model by reflection on the subclass's two
 * generic type arguments, then routes the view model's UI events to a loading indicator and a
 * message hook. The lifecycle sets things up in order: onCreateView inflates the binding,
 * onViewCreated creates the view model and observes it, and onActivityCreated defers setting the
 * binding's lifecycle owner to the next frame. Four visibility flags feed dispatchVisibleLoad so
 * that onFirstVisible runs once per view, and onDestroyView resets them.
 */
package app.ui.base2

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.bar.BarStyle
import app.bar.components.BarFragment
import app.common.codec.StringDecoder
import app.databinding62.ProgressToast
import com.k.y.util
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * BaseBindingFragment是MVVM架构中的基础Fragment类，它结合了Data Binding技术，
 * 简化了数据绑定的流程，同时提供了一些常用的生命周期管理方法。
 *
 * @param T 绑定的DataBinding类型，继承自ViewDataBinding。
 * @param M 使用的ViewModel类型，继承自BaseViewModel。
 */
abstract class BaseBindingFragment<T : ViewDataBinding, M : BaseViewModel> : BarFragment() {

    lateinit var binding: T
    lateinit var viewModel: M
    private var loadingDialog: ProgressToast? = null

    /**
     * 内部方法，用于创建DataBinding。
     * 通过反射获取绑定类T，并调用其静态方法生成绑定对象。
     *
     * @return 绑定的视图根节点，失败时为null。
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Works only when the runtime class's direct superclass is this type with concrete type
        // arguments, because genericSuperclass must be a ParameterizedType.
        val type = javaClass.genericSuperclass ?: throw NullPointerException()
        try {
            // The first type argument is the binding class T, despite the variable name.
            val vmClass = (type as ParameterizedType).actualTypeArguments[0] ?: throw NullPointerException()
            // The binding's static inflate(LayoutInflater, ViewGroup, boolean), found by its parameter types
            val params = arrayOf(LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
            // Takes the first static method whose parameter types exactly match the array.
            val method = (vmClass as Class<*>).declaredMethods.firstOrNull {
                java.lang.reflect.Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(params)
            } ?: throw NoSuchMethodException(vmClass.name)
            // Passing false for attachToParent means the container only supplies layout
            // parameters, and the fragment machinery adds the returned root itself.
            binding = method.invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after a caught reflection failure; the fragment then has no view and
        // binding stays uninitialized, so the later binding accesses in onResume and onDestroyView
        // would throw.
        return null
    }

    /**
     * loaded records that onFirstVisible already ran for the current view; the other three flags
     * are the conditions dispatchVisibleLoad checks.
     */
    private var loaded = false
    private var visibleToUser = false
    private var resumed = false
    private var hasSetUserVisibleHint = false

    /* ========================= 子类可重写的扩展点  ================ */

    /** 子类可重写，默认空实现 */
    open fun onInitView() {}

    /** 子类可重写的第一次可见时的初始化方法 */
    open fun onFirstVisible() {}

    /** 子类可重写以在绑定完成后执行额外操作 */
    open fun onBindingReady() {}

    /** Subclasses that cache looked-up views override these two. */
    open fun findViewCached(id: Int): View? = null

    open fun clearViewCache() {}


    /**
     * 处理UI事件。
     *
     * @param event 要处理的UiEvent事件。
     */
    private fun handleUiEvent(event: UiEvent) {
        // ToastEvent hides any loading indicator first, and a null message is skipped rather than
        // passed to onMessage.
        when (event) {
            ShowLoadingEvent -> showLoading()
            HideLoadingEvent -> hideLoading()
            is ToastEvent -> {
                hideLoading()
                event.message?.let { onMessage(it) }
            }
        }
    }

    /**
     * 订阅ViewModel中的UI事件
     */
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, and
        // the next onViewCreated subscribes again.
        viewModel.uiEvents().observe(viewLifecycleOwner) { event ->
            handleUiEvent(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)

    }

    /**
     * 在onViewCreated中调用，用于创建ViewModel并订阅其UI事件。
     *
     * @param view 视图根节点。
     * @param savedInstanceState 保存的实例状态。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val type = javaClass.genericSuperclass ?: throw NullPointerException();
            val vmClass =
                (type as ParameterizedType).actualTypeArguments[1] ?: throw NullPointerException()
            viewModel =
                ViewModelProvider(this).get(vmClass as Class<M>)
            observeViewModel()
        } catch (e: Exception) {
            // Any failure is only printed, which leaves viewModel uninitialized and events
            // unobserved.
            e.printStackTrace()
        }

    }

    /**
     * 在onActivityCreated中调用，用于在绑定完成后执行额外操作。
     *
     * @param savedInstanceState 保存的实例状态。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Choreographer.getInstance().postFrameCallback {
            // Inside this lambda, this is the fragment rather than the frame callback, so the
            // fragment itself becomes the lifecycle owner.
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

    /**
     * 显示加载动画的对话框。
     */
    fun showLoading(message: String = util.decode(byteArrayOf(), 104)) {
        // The suppressed flag is cleared around the show call and left set afterwards; hideLoading
        // clears it again before hiding.
        loadingDialog?.suppressed = false
        showLoadingDialog(message)
        loadingDialog?.suppressed = true
    }

    /**
     * 隐藏加载动画的对话框。
     */
    fun hideLoading() {
        loadingDialog?.suppressed = false
        dismissLoadingDialog()
    }

    /**
     * 显示一个弹窗
     */
    fun showLoadingDialog(message: String = StringDecoder.decode(byteArrayOf(), 149)) {
        if (loadingDialog == null) {
            // Created lazily once and reused; requireActivity throws if the fragment is not
            // attached.
            loadingDialog = ProgressToast(requireActivity())
        }
        loadingDialog!!.show(message)
    }

    /**
     * 关闭弹窗
     */
    fun dismissLoadingDialog() {
        loadingDialog?.hide()
    }

    /**
     * 当接收到消息时调用。
     *
     * @param msg 消息内容。
     */
    open fun onMessage(msg: String) {

    }

    open override fun initBar() {
        val bus = BarStyle.with(this)
        // The styled flag comes from useEventBus, which is false unless overridden.
        bus.setStyled(useEventBus())
        bus.setAdjustable(true)
        bus.apply()
    }

    /**
     * 销毁视图时调用，用于解绑DataBinding和生命周期管理。
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding and clearing the owner stop the binding from reacting to the fragment's
        // lifecycle. The field keeps the old object until the next onCreateView replaces it.
        binding.unbind()
        binding.lifecycleOwner = null

        // 重置状态
        loaded = false
        visibleToUser = false
        hasSetUserVisibleHint = false
        resumed = false
    }

    /**
     * 初始化栏样式时使用的开关，默认为 false
     */
    open fun useEventBus(): Boolean = false

    /**
     * 默认返回 false.
     * @return boolean
     */
    override fun isBarEnabled(): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        // Setting this stops onResume from overriding visibleToUser with isHidden.
        hasSetUserVisibleHint = true
        dispatchVisibleLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleToUser = !hidden
        dispatchVisibleLoad()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()          // 把待执行绑定立即跑完
        resumed = true
        // 如果从未被系统回调过 setUserVisibleHint（无嵌套场景），
        // 那么 hasSetUserVisibleHint == false → 以 isHidden 判断是否用户可见
        if (!hasSetUserVisibleHint) {
            // For example, after setUserVisibleHint(true) before resume, resumed is still false,
            // so nothing fires. Then onResume makes all three conditions true and onFirstVisible
            // runs once.
            visibleToUser = !isHidden
        }
        dispatchVisibleLoad()
    }

    /**
     * 在“可见 且 已 resumed” 时触发一次初始化
     */
    private fun dispatchVisibleLoad() {
        if (!loaded && visibleToUser && resumed) {
            onFirstVisible()
            loaded = true
        }
    }

    /**
     * 返回键处理拦截事件，默认不拦截.
     *
     * @return boolean
     */
    open fun interceptBackPress() = false
}
