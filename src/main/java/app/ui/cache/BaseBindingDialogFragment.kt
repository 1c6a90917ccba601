/*
 * Base class for dialog fragments that inflate a data binding, size and style their own window,
 * and report a result through an Rx Observable. showForResult passes this fragment to a
 * FragmentDialogObservable that is created once per instance; that object shows the dialog and
 * returns the stream, and emitResult later pushes values into it. When the dialog is created,
 * ThemedDialog applies the background, size and elevation, then calls onConfigureWindow. One frame
 * after onActivityCreated, the binding gets a lifecycle owner and onBindingReady runs.
 */
package app.ui.cache

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.drawable.shape.RoundRectDrawable
import app.base.ui.BaseDialogFragment
import app.base.ui.ScreenMetrics
import io.reactivex.rxjava3.core.Observable
import util.ui.density.dpToPx
import kotlin.math.roundToInt

abstract class BaseBindingDialogFragment<T : Any> : BaseDialogFragment() {

    /**
     * findView fills this cache, keyed by view id, and onDestroyView empties it so a new view
     * hierarchy never gets stale views.
     */
    val viewCache = mutableMapOf<Int, View>()

    private var observable: FragmentDialogObservable<T>? = null
    private var binding: ViewDataBinding? = null

    /**
     * Built on first use, normally from ThemedDialog.onCreate; the corner radius is set only when
     * a context exists.
     */
    private val backgroundLazy =
        lazy {
            RoundRectDrawable(context, Color.WHITE).apply {
                context?.let {
                    setRadius(it.dpToPx(8).toFloat())
                }
            }
        }

    abstract fun createObservable(): FragmentDialogObservable<T>
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding?

    private var widthRatio = 0f

    private val elevation = -1

    /**
     * For example, on a 1080px screen where dpToPx(72) is 216, the width is 864px; with no
     * context, the 72 is taken as raw pixels.
     */
    open val dialogWidth: Int
        get() {
            val screenW = ScreenMetrics.screenWidth
            val marginPx = context?.dpToPx(72) ?: 72
            return screenW - marginPx
        }

    open val dialogHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    open val dialogGravity: Int
        get() = 0

    /**
     * createObservable is called only on first access, so every showForResult and emitResult of
     * this fragment shares one result stream.
     */
    private val observableOrNull: FragmentDialogObservable<T>?
        get() {
            if (observable == null) {
                observable = createObservable()
            }
            return observable
        }

    fun getWidthRatio(): Float {
        return widthRatio
    }

    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    /**
     * The value reaches a subscriber only while the Observable from showForResult is subscribed
     * and not yet disposed; otherwise it is dropped.
     */
    open fun emitResult(data: T) {
        observableOrNull?.emit(data)
    }

    fun showForResult(fragmentManager: FragmentManager, tag: String?): Observable<T> {
        return observableOrNull!!.showDialog(fragmentManager, tag, this)
    }

    open val backgroundDrawable: Drawable
        get() = backgroundLazy.value

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns null before the view exists and after it is destroyed; misses are not cached, so a
     * missing id is looked up again on every call.
     */
    override fun findView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val target = this.view
            view = target?.findViewById(id)
            // Only found views are cached
            if (view != null) {
                viewCache.put(id, view)
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireContext(), theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleLifecycleAttach()
    }

    // Attaches the lifecycle owner to the binding on the next frame
    fun scheduleLifecycleAttach() {
        // Choreographer.getInstance needs a Looper thread such as the main thread; the callback
        // runs on the next frame, not during the current call.
        Choreographer.getInstance().postFrameCallback {
            attachLifecycleOwner(this)
        }
    }

    private fun attachLifecycleOwner(fragment: BaseBindingDialogFragment<*>) {
        // The fragment itself is the owner, not its view lifecycle; if the binding is null by
        // then, only onBindingReady runs.
        fragment.binding?.lifecycleOwner = fragment
        fragment.onBindingReady()
    }

    open fun onBindingReady() {
    }

    open fun onConfigureWindow(window: Window) {
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        // Throws IllegalArgumentException if createBinding returned null.
        return requireNotNull(binding).root
    }

    /**
     * The default of -1 leaves the window elevation untouched.
     */
    open fun getElevation(): Int {
        return elevation
    }

    /**
     * The binding reference is kept here; only unbindBinding sets it to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding?.lifecycleOwner = null
        clearViews()
    }

    inner class ThemedDialog(context: Context, theme: Int) :
        AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val window = window ?: return
            val bgDrawable = backgroundDrawable
            window.setBackgroundDrawable(bgDrawable)
            val width = dialogWidth
            val height = dialogHeight
            // A positive width ratio derives the height from the width
            val targetHeight = when {
                // For example, width 864 with ratio 1.5 gives 576; a ratio of 0, or a non-positive
                // width such as MATCH_PARENT, falls back to dialogHeight.
                widthRatio > 0f && width > 0 -> (width / widthRatio).roundToInt()
                else -> height
            }
            window.setLayout(width, targetHeight)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                window.setClipToOutline(true)
            }
            if (getElevation() >= 0) {
                window.decorView.elevation =
                    getElevation().toFloat()
            }
            if (dialogGravity != 0) {
                window.setGravity(dialogGravity)
            }
            // Runs last, so subclasses can override any of the settings above.
            onConfigureWindow(window)
        }

        override fun onStart() {
            super.onStart()
            // The padding is cleared on every start so the content fills the sized window.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }

    fun unbindBinding() {
        binding?.unbind()
        binding?.lifecycleOwner = null
        binding = null
    }
}
