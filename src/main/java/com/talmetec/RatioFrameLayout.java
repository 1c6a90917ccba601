/*
 * A FrameLayout that can force one dimension from the other using a stored aspect ratio. The ratio
 * and the side to derive come from XML attributes or from the setters. onMeasure rewrites one
 * measure spec to EXACTLY before normal FrameLayout measuring.
 */
package com.talmetec;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dkj.wfmrmfl.R;

public class RatioFrameLayout extends FrameLayout {
    private float ratio = 0.0F;
    /**
     * The default of -1, kept by the one-argument constructor, matches neither branch in
     * onMeasure, so the layout then measures like a plain FrameLayout. The XML constructor
     * defaults it to 0 instead.
     */
    private int screenOrientation = -1;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Attributes are read after the three-argument constructor has run; index 0 is the ratio
        // and index 1 the orientation, following the order of this array.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.aspectRatio, R.attr.screenOrientation});
        this.ratio = array.getFloat(0, 0.0F);
        this.screenOrientation = array.getInt(1, 0);
        array.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return this.ratio;
    }

    // Orientation 0 derives the width from the height, 1 derives the height from the width.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.screenOrientation == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            float currentRatio = this.ratio;
            if (currentRatio != 0.0F) {
                // For example, a ratio of 1.5 with a height of 400 gives an exact width of
                // (int)(400 * 1.5) = 600.
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (size * currentRatio), View.MeasureSpec.EXACTLY);
            }
        } else if (this.screenOrientation == 1) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            float currentRatio = this.ratio;
            if (currentRatio != 0.0F) {
                // For example, a ratio of 1.5 with a width of 600 gives an exact height of 400. A
                // ratio of 0 skips this and keeps the incoming spec, which also avoids dividing by
                // zero.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (size / currentRatio), View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        // Nothing here requests a new layout, so a changed ratio only takes effect on the next
        // measure pass.
        this.ratio = ratio;
    }

    public void setScreenOrientation(int screenOrientation) {
        // Like setRatio, this is only read during the next onMeasure; any value other than 0 or 1
        // turns the sizing off.
        this.screenOrientation = screenOrientation;
    }
}
