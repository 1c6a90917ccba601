/*
 * A fixed-size Drawable that paints one inset rectangle of a single color. The caller sets the
 * color with setColor2 and the insets with setInsets, and draw reads both when it runs. Neither
 * setter calls invalidateSelf, so a change shows on the next redraw that something else triggers.
 */
package app.ui.drawable.shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Fills its bounds, shrunk by the insets, with a solid color; draws nothing while the color is 0.
 */
class ColorInsetDrawable(private val width: Int, private val height: Int) : Drawable() {
        /**
         * Square variant: both intrinsic dimensions take the one size.
         */
        constructor(size: Int) : this(size, size)
        
        /**
         * Paint and Rect are created on the first draw with a non-zero color and then reused, so
         * later draws allocate nothing.
         */
        private val paint : Lazy<Paint> = lazy { Paint() }
    
        private val rect  : Lazy<Rect>  = lazy { Rect() }
    
        private var color = 0
    
        private var insetLeft   = 0
        private var insetTop    = 0
        private var insetRight  = 0
        private var insetBottom = 0
    
        override fun draw(canvas: Canvas) {
            if (color != 0) {
                paint.value.color = color
                // Copies the bounds and then moves each edge inward: bounds 0,0,100,50 with insets
                // 4,2,4,2 give 4,2,96,48.
                rect.value.set(bounds)
                rect.value.left += insetLeft
                rect.value.top += insetTop
                rect.value.right -= insetRight
                rect.value.bottom -= insetBottom
                canvas.drawRect(rect.value, paint.value)
            }
        }
        
        /**
         * Alpha and color filter are ignored, so the paint always uses the color exactly as set.
         */
        override fun setAlpha(alpha: Int) {}
    
        override fun setColorFilter(colorFilter: ColorFilter?) {}
    
        override fun getOpacity(): Int = PixelFormat.TRANSPARENT
        
        override fun getIntrinsicHeight(): Int = height
        
        override fun getIntrinsicWidth() : Int = width
        
        fun getColor() : Int = color
        
        fun setColor2(color: Int) {
            this.color = color
        }
        
        fun setInsets(left: Int, top: Int, right: Int, bottom: Int){
            insetLeft = left
            insetTop = top
            insetRight = right
            insetBottom = bottom
        }
    }
