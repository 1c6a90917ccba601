/*
 * Converts between sp, dp and px using the system display metrics, and measures a view outside any
 * layout pass. Each Int result is rounded to nearest by adding 0.5 before truncating; for example,
 * 10dp at density 2.75 gives 27.5 + 0.5 = 28. measureView falls back to MATCH_PARENT width and
 * WRAP_CONTENT height when the view has no layout params. getViewWidth and getViewHeight each run
 * a fresh measure and read one element of its result.
 */
package app.common.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object ViewSizeUtils {
    // 尺寸转换工具函数
    fun spToPx(sp: Float): Int {
        val density = Resources.getSystem().getDisplayMetrics().scaledDensity
        // Truncation goes toward zero, so negative inputs do not round symmetrically: -1.2 + 0.5
        // gives 0.
        return (sp * density + 0.5f).toInt()
    }

    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().getDisplayMetrics().density
        return (dp * density + 0.5f).toInt()
    }

    fun pxToDp(px: Float): Int {
        val density = Resources.getSystem().getDisplayMetrics().density
        return (px / density + 0.5f).toInt()
    }

    fun pxToSp(px: Float): Int {
        val scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity
        return (px / scaledDensity + 0.5f).toInt()
    }

    fun getViewHeight(view: View): Int {
        return measureView(view)[1]
    }

    fun getViewWidth(view: View): Int {
        return measureView(view)[0]
    }

    fun measureView(view: View): IntArray {
        val params = view.getLayoutParams() ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A parent spec of 0 means an unspecified parent of size 0, so a fixed width becomes
        // EXACTLY that width, while MATCH_PARENT and WRAP_CONTENT leave the view free to pick its
        // own width.
        val widthSpec =
            ViewGroup.getChildMeasureSpec(0, 0, params.width)
        val lpHeight = params.height
        // Only a positive fixed height is enforced; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so they fall through to UNSPECIFIED and the view reports its content height.
        val heightSpec = if (lpHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, heightSpec)
        // Width comes first and height second, and getViewWidth and getViewHeight depend on that
        // order.
        return intArrayOf(view.getMeasuredWidth(), view.getMeasuredHeight())
    }

    /**
     * 常用的转化工具
     *
     * @param unit TypedValue.COMPLEX_UNIT_* 单位
     */
    fun toPixels(value: Float, unit: Int): Float {
        val metrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        val result: Float
        // Unknown unit codes return 0 rather than throwing.
        when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> return value
            TypedValue.COMPLEX_UNIT_DIP -> result = value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> result = value * metrics.scaledDensity
            // A point is 1/72 inch scaled by horizontal dpi, so 72pt at xdpi 320 gives 320px.
            TypedValue.COMPLEX_UNIT_PT -> result = value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> result = value * metrics.xdpi
            // With 25.4mm per inch, 25.4mm at xdpi 320 gives 320px.
            TypedValue.COMPLEX_UNIT_MM -> result = value * metrics.xdpi * (1.0f / 25.4f)
            else -> return 0f
        }
        return result
    }
}
