/*
 * Sizes a view to the height of the top system window inset and keeps all four inset sides in the
 * public systemInsets rect. onApplyWindowInsets fills the rect while its top is still zero and
 * requests a layout when that top differs from the measured height. onMeasure then uses the stored
 * top as the height and the offered width size as the width.
 */
package com.zenrevo.util.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

class AutoStateInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {
    @JvmField
    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets are taken once; later dispatches leave them unchanged
        if (systemInsets.top > 0) {
            // A top of zero leaves the rect open, so a later dispatch with a real top inset can
            // still fill it.
            return insets
        }
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom


        // For example, a top of 63 against a measured height of 0 triggers a new measure pass,
        // which sets the height to 63.
        if (systemInsets.top != measuredHeight){

            requestLayout()
        }
        return insets
    }

    // Full available width, height equal to the top system inset
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode=MeasureSpec.getMode(widthMeasureSpec)
        val widthSize=MeasureSpec.getSize(widthMeasureSpec)
        val heightMode=MeasureSpec.getMode(widthMeasureSpec)
        val heightSize=MeasureSpec.getSize(widthMeasureSpec)


        // The width is the spec size whatever the mode, so the view takes the full width the
        // parent offers.
        setMeasuredDimension(widthSize,systemInsets.top)
    }
}
