/*
 * Wraps a ViewPager2 and decides who gets each touch: the pager or a scrollable parent.
 * ACTION_DOWN records the start point. Each ACTION_MOVE compares sideways and vertical travel and
 * calls requestDisallowInterceptTouchEvent. The parent may take the gesture when the drag runs
 * across the pager's axis or past its first or last page; otherwise the gesture stays with the
 * pager. The container never intercepts itself, since every path returns the RelativeLayout
 * default.
 */
package com.zenrevo.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import core.common.text.codec.impl.StringCodec
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    /**
     * Set in onFinishInflate to the first ViewPager2 child; onInterceptTouchEvent dereferences it
     * with !!, so it must stay non-null afterwards.
     */
    var viewPager: ViewPager2? = null
    /**
     * Down-event coordinates truncated to whole pixels; every move is measured against them.
     */
    var startX = 0
    var startY = 0
    
    /**
     * When false, ACTION_DOWN lets the parent intercept from the start, though later moves can
     * still reverse that.
     */
    public var interceptEnabled = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are searched, and the first ViewPager2 found wins.
        for (viewIndex in 0 until childCount) {
            val childView = getChildAt(viewIndex)
            if (childView is ViewPager2) {
                this.viewPager = childView
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException(StringCodec.decode(byteArrayOf(), 254))
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val vp = viewPager!!
        // A pager with input disabled, or with at most one page, cannot move, so the parent's own
        // interception rules apply. A null adapter does not bypass.
        val shouldBypass = !vp.isUserInputEnabled || (vp.adapter != null && vp.adapter!!.itemCount <= 1)
        
        if (shouldBypass) {
            return super.onInterceptTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                startY = event.y.toInt()
                // Claims the gesture before its direction is known, so the parent cannot take the
                // first few pixels.
                parent.requestDisallowInterceptTouchEvent(!interceptEnabled)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x.toInt()
                val currentY = event.y.toInt()
                val deltaX = abs(currentX - startX)
                val deltaY = abs(currentY - startY)
                
                if (vp.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalScroll(currentY, deltaX, deltaY)
                } else if (vp.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalScroll(currentX, deltaX, deltaY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clears the request so the next gesture starts with the parent free to intercept.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    fun handleVerticalScroll(currentY: Int, deltaX: Int, deltaY: Int) {
        val vp = viewPager ?: return
        val adapter = vp.adapter ?: return
        val position = vp.currentItem
        val itemCount = adapter.itemCount
        val deltaMove = currentY - startY

        // Example: a vertical pager on page 0 with a drag of 40px down and 10px sideways gives
        // deltaY 40 > deltaX 10 and deltaMove +40, so the parent may scroll. On a middle page the
        // same drag stays in the pager. Equal deltas change nothing.
        if (deltaY > deltaX) {
            if (position == 0 && deltaMove > 0) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (position == itemCount - 1 && deltaMove < 0) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (deltaX > deltaY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    fun handleHorizontalScroll(currentX: Int, deltaX: Int, deltaY: Int) {
        val vp = viewPager ?: return
        val adapter = vp.adapter ?: return
        val position = vp.currentItem
        val itemCount = adapter.itemCount
        val deltaMove = currentX - startX

        // Example: itemCount 5 and position 4 with a 30px left drag give deltaMove -30 at the last
        // page, so the parent may take the swipe.
        if (deltaX > deltaY) {
            if (position == 0 && deltaMove > 0) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (position == itemCount - 1 && deltaMove < 0) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (deltaY > deltaX) {
            // A mostly vertical drag on a horizontal pager belongs to the parent.
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }
}
