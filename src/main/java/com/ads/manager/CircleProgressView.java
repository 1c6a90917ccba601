/*
 * Draws a countdown indicator: a filled circle sized to the smaller view dimension, a stroked arc
 * that grows clockwise from the top, and text drawn from the view centre. The constructor reads
 * colours, stroke width, text and text size from XML attributes. initPaints then turns those
 * fields into the paints and the StaticLayout that onMeasure and onDraw depend on. startAnimation
 * runs a CountDownTimer that converts elapsed time into the shared sweepAngle every 50 ms and
 * invalidates the view, and onDraw reads that angle. The optional listener hears onReset when a
 * run starts and onFinished when the timer completes, but nothing from cancelAnimation.
 */
package com.ads.manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dkj.wfmrmfl.R;
import com.util.text.TextDecoder;

import app.common.lang.text.codec.StringDecoder;

/**
 * Circular countdown view: a filled circle, a progress arc and centered text.
 */
public class CircleProgressView extends View {

    public static final String TAG = CircleProgressView.class.getSimpleName();
    // circle fill color
    public int fillColor;
    // circle stroke width
    public float strokeWidth;
    // circle stroke color
    public int strokeColor;
    // center text
    public String text;
    // center text size
    public float textSize;
    // center text color
    public int textColor;

    // center text StaticLayout
    public StaticLayout textLayout;

    /**
     * Both paints and textLayout are built once from the fields above, so later changes to the
     * colours, text or textSize show only after initPaints runs again; strokeWidth is also read
     * directly by onDraw for the arc inset.
     */
    public Paint fillPaint;
    public Paint strokePaint;

    // animation sweep angle (0 -> 360)
    public float sweepAngle = 0;

    // animation duration
    public long duration = 5000;

    // CountDownTimer
    public CountDownTimer timer = null;

    /**
     * Passes null attributes, so every default below applies: fill 0x50555555, stroke 0xff6adbfe,
     * width 15 px, text size 50 px, white text.
     */
    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // obtain param values
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.qrz, R.attr.vgp, R.attr.uel, R.attr.cn1, R.attr.i_q, R.attr.o9i});
        // The indices are positions in the attribute array above, not attribute ids: 0 is
        // R.attr.qrz, 1 R.attr.vgp, 2 R.attr.uel, 3 R.attr.cn1, 4 R.attr.i_q and 5 R.attr.o9i, so
        // reordering that array means changing every index.
        fillColor = a.getColor(0, 0x50555555);
        // getDimension returns pixels and the 15.0f and 50.0f defaults are not converted from dp,
        // so the defaults look smaller on dense screens.
        strokeWidth = a.getDimension(2, 15.0f);
        strokeColor = a.getColor(1, 0xff6adbfe);
        text = a.getString(3);
        // Replacing null keeps initPaints from calling substring and StaticLayout on a null text.
        if (text == null)
            text = StringDecoder.decode(new byte[]{}, 51);
        textSize = a.getDimension(5, 50.0f);
        textColor = a.getColor(4, 0xffffffff);
        // recycle TypedArray
        a.recycle();
        // Must come after every attribute is read, because initPaints copies the field values into
        // the paints.
        initPaints();
    }

    /**
     * Stops the ticks but keeps the current sweepAngle and does not notify the listener; a later
     * startAnimation restarts from 0.
     */
    public void cancelAnimation() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void startAnimation() {

        // onReset fires on every call, even when no earlier run is active.
        if (listener != null) {
            listener.onReset();
        }
        // Cancelling first keeps a single timer writing sweepAngle; otherwise two timers would
        // alternate their angles on screen.
        if (timer != null) {
            timer.cancel();
        }
        sweepAngle = 0;
        // start a CountDownTimer
        timer = new CountDownTimer(duration, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with duration 5000 and 3000 ms left, (5000 - 3000) / 5000 * 360 = 144
                // degrees. duration is read on each tick while the timer was built with the
                // earlier value, so set duration before startAnimation.
                sweepAngle = (float) (duration - millisUntilFinished) / (float) duration
                        * 360;
                Log.d(TAG, TextDecoder.decode(new byte[]{}, 204) + sweepAngle);
                // CountDownTimer delivers callbacks on the thread that created it, so
                // startAnimation must be called from the UI thread for invalidate to be valid.
                invalidate();
            }

            @Override
            public void onFinish() {
                // Ticks come every 50 ms and may stop short of the total, so the last tick can
                // leave the angle below 360; this forces a full ring.
                sweepAngle = 360;
                invalidate();
                if (listener != null) {
                    listener.onFinished();
                }
            }
        };
        timer.start();
    }

    /**
     * The TextPaint is local and survives only inside textLayout. The wrap width is the measured
     * width of the first half of the text, rounded up: a 5-character text measures its first (5 +
     * 1) / 2 = 3 characters, so longer texts wrap onto several lines.
     */
    public final void initPaints() {
        // circle fill paint
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // text paint
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // circle stroke paint
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        // create text StaticLayout, wrapped at the width of the first half of the text
        textLayout = new StaticLayout(text, textPaint, (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // Example: a 300 x 200 view gives cx 150, cy 100 and radius 100, so the circle touches the
        // top and bottom edges.
        int viewDimens = Math.min(viewWidth, viewHeight);


        int cx = viewWidth / 2;
        int cy = viewHeight / 2;
        int radius = viewDimens / 2;

        // draw Circle
        canvas.drawCircle(cx, cy, radius, fillPaint);

        RectF oval;
        // For that 300 x 200 view the oval is (50 + s/2, s/2, 250 - s/2, 200 - s/2) with s the
        // stroke width. The half-stroke inset keeps the stroke inside the filled circle's edge. A
        // square view takes the else branch, and both branches give the same square.
        if (viewWidth > viewHeight) {
            // arc bounds
            oval = new RectF(cx - radius + strokeWidth / 2, // left
                    0 + strokeWidth / 2, // top
                    cx + radius - strokeWidth / 2, // right
                    viewHeight - strokeWidth / 2); // bottom
        } else {
            // arc bounds
            oval = new RectF(strokeWidth / 2, // left
                    cy - radius + strokeWidth / 2, // top
                    viewWidth - strokeWidth / 2, // right
                    cy - strokeWidth / 2 + radius); // bottom
        }

        // draw progress arc
        canvas.drawArc(oval, -90, sweepAngle, false, strokePaint);
        // The translation is never undone, so it must stay the last drawing step. Integer division
        // of the layout height can shift the text up by at most half a pixel.
        canvas.translate(cx, cy - textLayout.getHeight() / 2);
        // draw text
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width;
        int height;
        // AT_MOST and UNSPECIFIED both fall back to the text layout's size, ignoring any AT_MOST
        // limit, so with wrap_content the circle's diameter equals the smaller of the text block's
        // width and height.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            width = textLayout.getWidth();
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = textLayout.getHeight();
        }

        setMeasuredDimension(width, height);
    }

    /**
     * onReset runs synchronously inside startAnimation, and onFinished runs from the timer's
     * onFinish after the full ring is set.
     */
    public interface CountDownListener {
        void onFinished();

        void onReset();
    }

    /**
     * Stays null until set; both callbacks check for null, so passing null to the setter turns
     * them off.
     */
    public CountDownListener listener;

    public void setCountDownTimerListener(CountDownListener listen) {
        listener = listen;
    }

}
