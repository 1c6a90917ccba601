/*
 * Base dialog fragment that inflates a data-binding layout, shows it in its own styled dialog and
 * reports integer results to callers. onCreateDialog builds the inner BaseDialog. onCreateView
 * inflates the binding and onViewCreated calls the two setup hooks. BaseDialog then sizes,
 * positions and flags its window from the fragment's open properties. Results go through a lazily
 * created ResultHolder: showForResult hands this fragment to the holder and returns its
 * Observable, and emitResult or emitAndDismiss push values into it.
 */
package app.ui.base3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

import app.ui.result.ResultHolder
import app.ui.result.ResultHolderImpl
import app.window.StatusBarHelper

import io.reactivex.rxjava3.core.Observable

open class BaseBindingDialogFragment<B : ViewDataBinding>(
    val layoutId: Int
) : AppCompatDialogFragment() {

    var canceledOnTouchOutside = false
    var keepWindowFlag = false

    lateinit var binding: B

    /**
     * The getter creates the holder on first read through createResultHolder, so assigning null
     * only makes the next read build a fresh one; this is why showForResult can use !! safely with
     * the default factory.
     */
    var resultHolder: ResultHolder<Int>? = null
        get() {
            if (field == null) field = createResultHolder()
            return field
        }

    open fun emitResult(result: Int) {
        resultHolder?.emit(result)
    }

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        return resultHolder!!.show(manager, tag, this)
    }

    /**
     * Override to give subclasses their own holder; the default wraps this fragment.
     */
    open fun createResultHolder(): ResultHolder<Int> {
        return ResultHolderImpl(this)
    }

    /**
     * The result is emitted before dismissal; dismissAllowingStateLoss also works after the host
     * has saved its state, at the risk of the dismissal being lost on restore.
     */
    fun emitAndDismiss(result: Int) {
        emitResult(result)
        dismissAllowingStateLoss()
    }

    /**
     * Without a context this falls back to the superclass dialog, so none of the BaseDialog window
     * setup applies. DialogFragment applies its own cancelable flag to its dialog, so both the
     * dialog and the fragment are set non-cancelable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        if (context != null) {
            val dialog = BaseDialog(context, theme).apply {
                setCanceledOnTouchOutside(canceledOnTouchOutsideValue)
                setCancelable(false)
            }
            setCancelable(false)
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    /**
     * onSetupViews always runs before onSetupListeners, and both run after binding is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupViews()
        onSetupListeners()
    }

    open fun onSetupViews() {}

    open fun onSetupListeners() {}

    /**
     * Cleared in onDestroyView so cached views do not outlive their view hierarchy.
     */
    val viewCache = mutableMapOf<Int, View>()

    open fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Open so subclasses can fix the value regardless of the mutable field.
     */
    open val canceledOnTouchOutsideValue: Boolean
        get() = canceledOnTouchOutside

    open val keepWindowFlagValue: Boolean
        get() = keepWindowFlag

    open fun configureWindow(window: Window) {}

    /**
     * The MATCH_PARENT defaults make the dialog fill the window; NO_GRAVITY means BaseDialog skips
     * setGravity entirely.
     */
    open val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    open val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    open val gravity: Int
        get() = Gravity.NO_GRAVITY

    /**
     * Inner so it can read the outer fragment's sizing properties and hooks.
     */
    inner class BaseDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                // A transparent background lets the layout's own background and shape show.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(width, height)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }
                if (gravity != Gravity.NO_GRAVITY) {
                    setGravity(gravity)
                }
                // Unless keepWindowFlagValue is true, the window takes over drawing the system bar
                // backgrounds.
                if (!keepWindowFlagValue) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                // Runs last, so subclass changes override everything set above.
                configureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()
            window?.let {
                StatusBarHelper.setLayoutFullscreen(it)
                // Decor padding is reset after StatusBarHelper.setLayoutFullscreen, so the content
                // starts at the window edges.
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }
}
