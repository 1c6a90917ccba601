/*
 * Shrinks the text size at draw time so the text's measured width fits the width that onMeasure
 * leaves after subtracting a margin, then clamps the size between a minimum and a maximum.
 * initSizes sets those three limits from density-scaled defaults, which XML attributes can
 * override. onMeasure stores the available width before drawing. onDraw measures the current text
 * at the current size, scales the size, applies it in pixels and then lets TextView paint.
 */
package view.autosize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dkj.wfmrmfl.R;
import com.util.text.StringHelper;

import app.storage.LogUtils;
import app.sdk.common.util.toast.DensityUtils;
import text.decoder.StringDecoder;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {

    private float minTextSize = 4;

    private float maxTextSize = 10;

    private float margin = 6;

    /**
     * The constructors chain one into the next, and each calls initSizes, so the one-argument form
     * runs it three times; every run derives the same values from the same context and attributes.
     */
    public AutoSizeTextView(Context context) {
        this(context, null);
        initSizes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initSizes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes(context, attrs);
    }

    /**
     * The field initializers are always replaced here, first by 8, 14 and 6 dp converted to
     * pixels, then by any attribute values, which getDimension also returns in pixels.
     */
    private void initSizes(Context context, AttributeSet attrs) {


        minTextSize = DensityUtils.dpToPx(context, 8);
        maxTextSize = DensityUtils.dpToPx(context, 14);
        margin = DensityUtils.dpToPx(context, 6);

        if (attrs != null) {
            int[] params = {R.attr.top_margin, R.attr.max_sp, R.attr.min_sp};

            TypedArray a = context.obtainStyledAttributes(attrs, params);
            // The indices follow the order of params: 0 is the margin, 1 the maximum and 2 the
            // minimum.
            minTextSize = a.getDimension(2, minTextSize);
            maxTextSize = a.getDimension(1, maxTextSize);
            margin = a.getDimension(0, margin);
            a.recycle();
        }
    }

    // Available width for the text, set in onMeasure
    private int maxWidth;

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    /**
     * Rounds each character's width up before summing, so the total can exceed the paint's own
     * measurement; widths 3.2 and 4.1 give 4 + 5 = 9. Null or empty text gives 0.
     */
    public int measureTextWidth(Paint paint, String text) {
        int width = 0;

        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);

            for (int i = 0; i < len; i++) {
                width += (int) Math.ceil(widths[i]);
            }
        }
        return width;
    }

    @Override
    public void onDraw(Canvas c) {
        float textSize = getTextSize();
        float textWidth = measureTextWidth(getPaint(), getText().toString());

        // Width per pixel of size is assumed constant, so the size scales linearly: size 40 with
        // width 400 and maxWidth 200 gives 200 / (400 / 40) = 20.
        if (textWidth > maxWidth) {
            // Shrink the size so that the text fits the available width
            textSize = maxWidth / (textWidth / textSize);
        }

        if (textSize < minTextSize)
            textSize = minTextSize;

        // The maximum is applied last, so it wins if the minimum is set above it.
        if (textSize > maxTextSize)
            textSize = maxTextSize;

        String sizeMessage = StringDecoder.decode(new byte[]{}, 95) + textSize;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 9), sizeMessage);
        String maxSizeMessage = StringDecoder.decode(new byte[]{}, 145) + maxTextSize;
        LogUtils.logDebug(StringHelper.decode(new byte[]{}, 192), maxSizeMessage);

        // getTextSize reports pixels, so the pixel unit keeps the computed value unscaled; it is
        // set before super.onDraw so this frame paints at the new size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(c);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The margin is subtracted once from the width in the measure spec; onDraw compares
        // against this value.
        maxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
    }

    /**
     * These setters only store values; the limits take effect at the next onDraw and the margin at
     * the next onMeasure.
     */
    public void setmMargin(float margin) {
        this.margin = margin;
    }

    public void setmMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setmMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
}
