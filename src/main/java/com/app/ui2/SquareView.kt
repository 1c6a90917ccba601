/*
 * Measures as wide as the parent's width spec allows and, whatever height is requested, exactly as
 * tall as the status bar height WindowStyler reports.
 */
package com.app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.crash2.WindowStyler

class SquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    // Width follows the spec; height is the status bar height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize yields the spec size in AT_MOST and EXACTLY modes, and the suggested
        // minimum width when the mode is UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, WindowStyler.getStatusBarHeight(context))
    }

}
