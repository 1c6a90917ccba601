/*
 * Inflates a layout into the activity's decor view as an overlay that starts gone and is then
 * shown or hidden only by changing its visibility. A tap on the overlay hides it while clickable
 * is true, and the optional listener receives the view after it is added.
 */
package app.ui.base2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class LayoutOverlay(
    activity: Activity,
    @LayoutRes
    layoutRes: Int,
    listener: OnInflatedListener? = null
) {
    var view: View

    /**
     * 是否允许点击遮罩时将其隐藏
     */
    var clickable = true

    init {
        val rootView: ViewGroup = activity.window.decorView as FrameLayout
        val layoutInflater = LayoutInflater.from(activity)
        // attachToRoot false only takes layout parameters from the decor view; the view is added
        // explicitly below.
        val layout = layoutInflater.inflate(layoutRes, rootView, false)
        view = layout
        layout.visibility = View.GONE
        // Setting a click listener makes the overlay clickable, so taps on it do not reach views
        // beneath.
        layout.setOnClickListener { v: View? ->
            if (clickable) {
                hide()
            }
        }
        rootView.addView(view)
        listener?.onInflated(view)
    }

    /**
     * 布局加载并添加到根布局后触发回调
     */
    interface OnInflatedListener {
        fun onInflated(view: View)
    }

    /**
     * 隐藏遮罩
     */
    open fun hide() {
        // hide uses INVISIBLE while the initial state is GONE; isShowing is false in both cases.
        view.visibility = View.INVISIBLE
    }

    /**
     * 是否显示.
     * @return boolean
     */
    val isShowing: Boolean get() = view.visibility == View.VISIBLE

    /**
     * 显示遮罩
     */
    open fun show() {
        view.visibility = View.VISIBLE
    }
}
