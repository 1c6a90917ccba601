/*
 * Shows a dialog fragment whose content comes from a data-binding class found at runtime from the
 * subclass's type argument. onCreate removes the title, and onCreateView inflates the binding by
 * reflection. onViewCreated then locks cancellation if required, applies the window background,
 * gravity, size and animation, and marks the view ready. onDestroyView clears that flag and the
 * cache of looked-up views. A DialogCallback, if set, is told once on dismissal and then dropped.
 */
package app.ui.base2

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.common.util.strings.StringDecoder
import app.util.ColorUtils
import com.dkj.wfmrmfl.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialogFragment<Binding : ViewDataBinding> : DialogFragment(),
    View.OnClickListener {

    /**
     * Assigned only in inflateBinding; reading it before a successful inflation throws.
     */
    lateinit var binding: Binding
    var callback: DialogCallback? = null
    /**
     * Stays false if inflation returned null, since onViewCreated is then not called.
     */
    private var viewReady = false
    val isViewReady: Boolean
        get() = viewReady
    /**
     * Zero keeps the window's own animation style; a subclass overrides this with a style resource
     * to replace it.
     */
    open val windowAnimations = 0
    /**
     * 按钮等组件的缓存
     */
    val viewCache = mutableMapOf<Int, View>()

    private fun applyWindowLayout() {
        dialog?.window?.also {
            // 设置背景
            it.setBackgroundDrawable(getBackgroundDrawable())
            // 配置对齐
            val layoutParams = it.attributes
            layoutParams.apply {
                gravity = getGravity()
                width = getWidth()
                height = getHeight()
                // Inside apply, the bare name resolves to the LayoutParams field, so the qualified
                // this is needed to read the fragment's value.
                if (this@BaseBindingDialogFragment.windowAnimations != 0) {
                    windowAnimations = this@BaseBindingDialogFragment.windowAnimations
                }
            }
            // The attributes are assigned back so the window applies the edited parameters.
            it.attributes = layoutParams
        }
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The runtime class must directly extend this class with the binding type, e.g. class X :
        // BaseBindingDialogFragment<FooBinding>().
        val type = javaClass.genericSuperclass as (ParameterizedType)
        try {
            //获取Binding类
            val bindingClass = type.actualTypeArguments[0] as (Class<Binding>)
            //获取 (LayoutInflater, ViewGroup, Boolean) 静态方法
            val inflate =
                bindingClass.getDeclaredMethod(
                    StringDecoder.decode(byteArrayOf(), 118),
                    LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                )
            // The null receiver requires a static method; false leaves the view unattached, as
            // DialogFragment adds it itself.
            binding = inflate.invoke(null, inflater, container, false) as (Binding)
            //设置生命周期所有者
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            // Each caught failure falls through to return null, so no content view is created.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return null
    }

    private val lockDialog = true

    /**
     * Defaults to true, blocking back-press and outside-touch dismissal; override with false to
     * allow them.
     */
    open fun shouldLockDialog() = lockDialog

    private fun disableDialogCancel() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    private class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true consumes the back key; every other key goes on to default handling.
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                //屏蔽返回按钮事件
                true
            } else {
                false
            }
        }
    }

    /**
     * Built on the first getBackgroundDrawable call and reused afterwards.
     */
    private val backgroundLazy =
        lazy { ColorDrawable(ColorUtils.getFragmentColor(this@BaseBindingDialogFragment, R.color.i67)) }


    open fun getBackgroundDrawable(): Drawable {
        return backgroundLazy.value
    }

    private val gravity: Int = Gravity.CENTER

    open fun getGravity() = gravity

    open fun getWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * setStyle has to run here, before the dialog is built; theme 0 keeps the default theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 无标题
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldLockDialog()) {
            // 禁止取消
            disableDialogCancel()
        }
        // 设置一般性窗口配置
        applyWindowLayout()
        // 标记组件已经匹配完毕
        viewReady = true

    }

    override fun onDestroyView() {
        viewReady = false
        super.onDestroyView()
        // 清除查找出来的View
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun getCachedView(id: Int): View? {
        // On a miss the id is looked up in the current view and stored; a null result is not
        // cached, so a later call searches again.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Clearing the callback makes onDismissed fire at most once for each callback assigned.
        callback?.onDismissed()
        callback = null
    }

    override fun onClick(v: View) {

    }

    /**
     * Only onDismissed is called in this class; the other hooks are no-ops until overridden.
     */
    abstract class DialogCallback {
        open fun onCreated(
            dialog: BaseBindingDialogFragment<*>,
            vararg args: Any?
        ) {
        }

        open fun onShow(
            dialog: BaseBindingDialogFragment<*>,
            vararg args: Any?
        ) {
        }

        open fun onHide(
            dialog: BaseBindingDialogFragment<*>,
            vararg args: Any?
        ) {
        }

        open fun onDismissed() {

        }
    }
}
