/*
 * Draws a filled circle with a clockwise progress arc and centred, wrapped text, and animates the
 * arc from empty to a full ring over a fixed duration. The constructor reads colours, stroke
 * width, text and text size from XML attributes, then initPaints builds the paints and the text
 * layout that onMeasure and onDraw depend on. startCountdown runs a CountDownTimer whose ticks
 * update sweepAngle and request redraws, and onDraw reads that shared angle. A CountdownListener
 * is told when a run is reset and when it completes.
 */
package com.payment.channel;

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
import com.common.text.StringCipher;

import app.core.text.codec.strings.StringDecoder;

public class CircleCountdownView extends View {
    public static final String LOG_TAG = CircleCountdownView.class.getSimpleName();
    public Paint arcPaint;
    public int arcColor;
    public Paint backgroundPaint;
    public int backgroundColor;
    public float strokeWidth;
    public String text;
    public float textSize;
    public int textColor;
    /**
     * Arc extent in degrees, from 0 to 360; written by the timer callbacks and read by onDraw on
     * each redraw.
     */
    public float sweepAngle;
    /**
     * Countdown length in milliseconds; the constructor sets 4000 and no attribute overrides it.
     */
    public long duration;
    public StaticLayout textLayout;
    /**
     * Kept so that a new startCountdown call can cancel a run still in progress.
     */
    public CountDownTimer countDownTimer;
    public CountdownListener listener;

    public CircleCountdownView(Context context) {
        this(context, null);
    }

    public CircleCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.sweepAngle = 0f;
        this.duration = 4000;

        // The indices passed to getColor, getDimension and getString below follow the order of
        // this attribute array, not the order of the calls.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.circleBackgroundColor, R.attr.arcColor, R.attr.arcStrokeWidth, R.attr.countdownText, R.attr.countdownTextColor, R.attr.countdownTextSize});
        backgroundColor = a.getColor(0, 0x50555555);
        strokeWidth = a.getDimension(2, 15);
        arcColor = a.getColor(1, 0xFF6ADBFE);
        text = a.getString(3);
        if (text == null) {
            // Falls back to a built-in default when the attribute is absent, so text is never null
            // when initPaints measures it.
            text = StringDecoder.decode(new byte[]{}, 225);
        }
        textSize = a.getDimension(5, 50);
        textColor = a.getColor(4, 0xFFFFFFFF);
        a.recycle();
        // Must run in the constructor because onMeasure and onDraw use textLayout and the paints
        // without null checks.
        initPaints();
    }

    public void startCountdown() {
        // Reset and start the countdown
        Log.d(LOG_TAG, StringCipher.decode(new byte[]{}, 163) + sweepAngle);
        // The listener hears the reset before the old timer is cancelled and the angle is cleared.
        if (listener != null) {
            listener.onReset();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sweepAngle = 0f;
        // Ticks every 50 ms; storing the new timer in the field lets a later restart cancel this
        // one.
        countDownTimer = new CountDownTimer(duration, 50) {
            public void onTick(long millisUntilFinished) {
                // The angle grows linearly with elapsed time: with duration 4000 and 3000 ms left,
                // (4000 - 3000) / 4000 * 360 = 90 degrees.
                sweepAngle = (duration - millisUntilFinished) / (float) duration * 360f;
                Log.d(LOG_TAG, StringCipher.decode(new byte[]{}, 32) + sweepAngle);
                invalidate(); // Force re-draw
            }

            public void onFinish() {
                // The last tick can land short of the end, so the ring is forced full before the
                // listener is notified.
                sweepAngle = 360f;
                invalidate(); // Force re-draw

                Log.d(LOG_TAG, StringCipher.decode(new byte[]{}, 168) + sweepAngle);
                if (listener != null) {
                    listener.onFinished(); // Notify the listener
                }
            }
        };

        countDownTimer.start();
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // Wrap the text at the width of its first half
        String text = this.text;
        // The layout width is the pixel width of the first half of the text, rounding up: a
        // five-character string measures its first three characters, so longer text wraps onto
        // about two lines.
        int oneLine = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        // Spacing multiplier 1 and extra spacing 0 keep the default line height; colour, size and
        // alignment all come from the TextPaint above.
        textLayout = new StaticLayout(this.text, textPaint, oneLine, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 获取控件尺寸
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The circle fits the shorter side, so a non-square view shows it centred with blank space
        // along the longer side.
        int squareSize = Math.min(width, height); // 根据控件尺寸计算正方形边长
        int centerX = width / 2;
        int centerY = height / 2;

        // 绘制背景圆
        float half = squareSize / 2;
        canvas.drawCircle(centerX, centerY, half, backgroundPaint);

        // 设置圆弧边界
        RectF arcRect;
        // The arc bounds span the shorter side and are inset by half the stroke width on every
        // edge, so the stroke, drawn centred on its path, stays inside the view; drawing then
        // starts at -90 degrees, the top, and sweeps clockwise by sweepAngle.
        if (width > height) {
            arcRect = new RectF(centerX - half + strokeWidth / 2, 0 + strokeWidth / 2, centerX + half - strokeWidth / 2, height - strokeWidth / 2);
        } else {
            arcRect = new RectF(strokeWidth / 2, centerY - half + strokeWidth / 2, width - strokeWidth / 2, centerY + half - strokeWidth / 2);
        }

        // 绘制圆弧
        canvas.drawArc(arcRect, -90, sweepAngle, false, arcPaint);

        // 绘制文字
        canvas.translate(centerX, centerY - textLayout.getHeight() / 2);
        // The canvas was just moved to the horizontal centre and up by half the layout height, so
        // the text block sits vertically centred on the circle.
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only an exact size from the parent is honoured; for AT_MOST and UNSPECIFIED the view
        // wraps to the text layout and ignores the spec size.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSpecSize;
        } else {
            measuredWidth = textLayout.getWidth();
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSpecSize;
        } else {
            measuredHeight = textLayout.getHeight();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setCountDownTimerListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * onReset runs synchronously inside every startCountdown call; onFinished runs when a run ends
     * without being cancelled by a restart.
     */
    public interface CountdownListener {
        void onReset();

        void onFinished();
    }
}
