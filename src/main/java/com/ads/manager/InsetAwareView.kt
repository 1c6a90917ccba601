/*
 * Makes a view exactly as tall as the top system window inset. onApplyWindowInsets stores the
 * insets in insetRect and requests layout when the stored top differs from the measured height.
 * onMeasure then sets the height from that stored top.
 */
package com.ads.manager

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.core.text.codec.impl.StringDecoder
import app.sdk.core.common.base.logbackend.LogHelper
import com.common.strings.util

/**
 * View whose measured height follows the top system window inset.
 */
class InsetAwareView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 116)
    }

    /**
     * Stays all zeros until insets arrive, so until then the view measures 0 px tall.
     */
    private val insetRect = Rect()

    private inline fun Int.resolveMeasureSpec(function: (mode: Int, size: Int) -> Int): Int =
            function(MeasureSpec.getMode(this), MeasureSpec.getSize(this))


    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets are captured only once.
        if (insetRect.top > 0) return insets

        // While the stored top is still 0, every call overwrites all four sides, so insets whose
        // top is 0 do not block later ones.
        insetRect.left = insets.systemWindowInsetLeft
        insetRect.top = insets.systemWindowInsetTop
        insetRect.right = insets.systemWindowInsetRight
        insetRect.bottom = insets.systemWindowInsetBottom
        val logMessage = util.decode(byteArrayOf(), 220) + insetRect +
                util.decode(byteArrayOf(), 68) + hashCode() +
                util.decode(byteArrayOf(), 220) + insets.isConsumed
        LogHelper.logVerboseMessage(logMessage)

        // Request re-layout if the height is not equal to the top inset.
        if (insetRect.top != measuredHeight) requestLayout()

        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = widthMeasureSpec.resolveMeasureSpec { _, size -> size }
        // The height ignores the spec's mode and size, so a 72 px top inset makes the view 72 px
        // tall even if the parent offers less.
        val height = widthMeasureSpec.resolveMeasureSpec { _, _ -> insetRect.top }
        setMeasuredDimension(width, height)
    }
}
