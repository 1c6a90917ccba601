/*
 * A rounded-rectangle Drawable with a fill, an optional stroke and alternate fill and stroke
 * colors for the pressed state. onBoundsChange copies the bounds into the float rect that draw and
 * getOutline use, and for pill shapes it sets the radius to half the height. onStateChange records
 * whether the view is pressed, and draw reads that flag to choose its colors. The pressed flag is
 * tracked only while the selected fill color is non-zero, so the selected stroke color takes
 * effect only together with it. The factory methods build instances without a Context, so they
 * start from the 5 px default radius before applying their own.
 */
package app.ui.drawable.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import app.sdk.common.util.toast.DensityUtils

class RoundRectDrawable(context: Context?, private var fillColor: Int) : Drawable() {
    
    companion object Factory {
        
        @JvmStatic
        fun ofRadius(radius: Float) : RoundRectDrawable {
            val drawable = RoundRectDrawable(null, 0)
            drawable.setRadius(radius)
            return drawable
        }
        
        @JvmStatic
        fun ofColorRadius(color: Int, radius: Float) : RoundRectDrawable {
            val drawable = RoundRectDrawable(null, color)
            drawable.setRadius(radius)
            return drawable
        }
        
        @JvmStatic
        fun ofPill(color: Int) : RoundRectDrawable {
            val drawable = RoundRectDrawable(null, color)
            // No radius is set here, because onBoundsChange derives it from the height.
            drawable.pill = true
            return drawable
        }
    }
    
    private val rect = RectF()
    private val size = Point()
    private val padding = Rect()
    private var strokeColor = 0
    private var selectedFillColor = 0
    private var selectedStrokeColor = 0
    private var pressed = false
    private val pressedStateSet = intArrayOf(android.R.attr.state_pressed)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth = 1f
    /**
     * The default corner radius is 2 dp when a Context is given, otherwise 5 pixels.
     */
    private var radius = if (context != null) DensityUtils.dpToPx(context, 2).toFloat() else 5f
    private var pill = false
    
    // Constructor
    init {
        paint.style = Paint.Style.FILL
    }
    
    fun setStrokeWidth(mStrokeWidth: Float) {
        strokeWidth = mStrokeWidth
    }
    
    override fun draw(canvas: Canvas) {
        // Pressed colors win only when they are non-zero; otherwise the normal fill and stroke
        // colors are used.
        paint.color =
            if (pressed && selectedFillColor != 0)
                selectedFillColor
            else
                fillColor
        val mStrokeColor = if (pressed && selectedStrokeColor != 0) {
            selectedStrokeColor
        } else {
            strokeColor
        }
        // Nothing is drawn when both colors are 0. With a stroke but a fill of 0, the fill pass
        // still runs, using a fully transparent color.
        if (paint.color != 0 || mStrokeColor != 0) {
            // A radius of 1 or less falls back to a plain rect on the integer bounds.
            if (radius > 1f)
                canvas.drawRoundRect(rect, radius, radius, paint)
            else canvas.drawRect(bounds, paint)
            if (mStrokeColor != 0) {
                // The style is restored after the stroke pass so the next draw starts filling
                // again; the color is reset at the top of draw anyway.
                val strokeStyle = paint.style
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
                paint.color = mStrokeColor
                if (radius > 1f)
                    canvas.drawRoundRect(rect, radius, radius, paint)
                else canvas.drawRect(bounds, paint)
                paint.style = strokeStyle
            }
        }
    }
    
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    
    /**
     * 35 is the fallback whenever setSize has not given a positive value.
     */
    override fun getIntrinsicHeight(): Int = if (size.y > 0) size.y else 35
    
    override fun getIntrinsicWidth(): Int = if (size.x > 0) size.x else 35
    
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        if (radius > 1f) {
            // The float rect is truncated to ints, which keeps the outline in step with the shape
            // that draw paints.
            outline.setRoundRect(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt(),
                radius
            )
        } else {
            outline.setRect(bounds)
        }
        outline.alpha = 1.0f
    }
    
    // The own padding is reported only when all four sides are non-zero.
    override fun getPadding(padding: Rect): Boolean {
        val mPadding = this.padding
        if (!(mPadding.left != 0 && mPadding.top != 0 && mPadding.right != 0 && mPadding.bottom != 0)
        ) return super.getPadding(this.padding)
        padding.set(mPadding)
        return true
    }
    
    /**
     * Reports stateful only when a selected fill color exists, matching onStateChange, which
     * ignores state otherwise.
     */
    override fun isStateful(): Boolean {
        if (selectedFillColor != 0) return true
        return super.isStateful()
    }
    
    fun setFillColor(color: Int) {
        if (fillColor != color) {
            fillColor = color
            invalidateSelf()
        }
    }
    
    fun setSize(width: Int, height: Int) {
        // Indexed assignment on Point calls set(width, height).
        size[width] = height
        invalidateSelf()
    }
    
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Indexed assignment on Rect calls set(left, top, right, bottom).
        padding[left, top, right] = bottom
        invalidateSelf()
    }
    
    fun setStrokeColor(color: Int) {
        if (strokeColor != color) {
            strokeColor = color
            invalidateSelf()
        }
    }
    
    fun setSelectedStrokeColor(color: Int) {
        if (selectedStrokeColor != color) {
            selectedStrokeColor = color
            // Redraws only while pressed, since the selected color is not visible otherwise.
            if (pressed)
                invalidateSelf()
        }
    }
    
    fun isPill(): Boolean = pill
    
    fun getStrokeWidth(): Float = strokeWidth
    
    fun getSelectedFillColor(): Int = selectedFillColor
    
    fun setRadius(radius: Float) {
        if (this.radius != radius) {
            this.radius = radius
            invalidateSelf()
        }
    }
    
    fun setSelectedFillColor(color: Int) {
        if (selectedFillColor != color) {
            selectedFillColor = color
            if (pressed)
                invalidateSelf()
        }
    }
    
    fun getRadius(): Float = radius
    
    /**
     * The radius changes only at the next bounds change, where onBoundsChange applies the pill
     * rule.
     */
    fun setPill(pill: Boolean) {
        this.pill = pill
    }
    
    fun getFillColor(): Int = fillColor
    
    fun getStrokeColor(): Int = strokeColor
    
    fun getSelectedStrokeColor(): Int = selectedStrokeColor
    
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(bounds)
        if (pill) {
            // For example, a height of 40 gives a radius of 20, so the ends become semicircles.
            // setRadius invalidates only when the value actually changes.
            setRadius(rect.height() / 2f)
        }
    }
    
    override fun onStateChange(stateSet: IntArray): Boolean {
        if (selectedFillColor == 0)
            return false
        val wasPressed = pressed
        // True when the incoming state set contains state_pressed.
        pressed = StateSet.stateSetMatches(pressedStateSet, stateSet)
        // Returning true tells the framework that the appearance changed, so the view redraws.
        if (wasPressed != pressed)
            return true
        return super.onStateChange(stateSet)
    }
}
