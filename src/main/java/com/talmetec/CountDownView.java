/*
 * Draws a countdown as a filled circle, a clockwise arc that starts at the top, and a seconds
 * label, all driven by an Android CountDownTimer. The constructor reads styled attributes into
 * colours and sizes. initPaints then builds the three paints and a StaticLayout from the text as
 * it is at that moment, and onMeasure uses that layout when the parent does not fix a size.
 * start() cancels any earlier timer, and each 50 ms tick rewrites sweepAngle and endText and calls
 * invalidate(), so onDraw only renders these shared fields. Listener callbacks mark the start and
 * the end of a run, and stop() cancels without any callback.
 */
package com.talmetec;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dkj.wfmrmfl.R;
import com.core.text.TextDecoder;

import app.storage.LogUtils;
import app.text.codec.base.internal.StringDecoder;

public class CountDownView extends View {

    private static final String TAG = CountDownView.class.getSimpleName();

    /**
     * CountDownListener 自定义接口，辅助开始计时和结束计时
     */
    public interface CountDownListener {
        /**
         * 开始计时 方法调用时间：start()执行的时候
         */
        void onStartCount();
        /**
         * 结束计时 方法调用时间：计时结束的时候
         */
        void onFinishCount();
    }

    /**
     * 填充颜色默认值：灰色
     */
    private final static int DEFAULT_FILL_COLOR = 0x50555555;
    /**
     * 边框宽度默认值：固定成5
     */
    private final static float DEFAULT_STROKE_WIDTH = 5;
    /**
     * 边框颜色默认值：浅蓝色
     */
    private final static int DEFAULT_STROKE_COLOR = 0xff6adbfe;
    /**
     * 结束字符串默认值：空字符串
     */
    private String defaultEndText = "";
    /**
     * 字符大小默认值: 固定成50
     */
    private final static float DEFAULT_TEXT_SIZE = 50;
    /**
     * 字符颜色默认值：白色
     */
    private final static int DEFAULT_TEXT_COLOR = 0xffffffff;
    /**
     * 填充颜色
     */
    private int fillColor;
    /**
     * 边框宽度
     */
    private float strokeWidth;
    /**
     * 边框颜色
     */
    private int strokeColor;
    /**
     * 结束字符串
     */
    private String endText;
    /**
     * 字符大小
     */
    private float textSize;
    /**
     * 字符颜色
     */
    private int textColor;

    private Paint fillPaint;
    private TextPaint textPaint;
    private Paint strokePaint;
    /**
     * Arc length in degrees, from 0 to 360, measured against timeLength and read by onDraw.
     */
    private float sweepAngle = 0f;
    /**
     * Full countdown length in milliseconds, 5000 by default; start() and each tick compute the
     * arc and the timer duration from it.
     */
    private long timeLength = 5000L;
    private CountDownListener listener;
    /**
     * Holds the running timer so that start() and stop() can cancel it before it finishes.
     */
    public CountDownTimer timer = null;
    /**
     * Built once in initPaints from endText as it is then; later text changes do not rebuild it,
     * so measuring and multi-line drawing keep the construction-time text.
     */
    private StaticLayout textLayout;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //1.获取自定义属性值（赋默认值）
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[] {
                        R.attr.qrz,
                        R.attr.vgp,
                        R.attr.uel,
                        R.attr.cn1,
                        R.attr.i_q,
                        R.attr.o9i,});
        // Indices follow the order of the attribute array: 0 fill colour, 1 stroke colour, 2
        // stroke width, 3 end text, 4 text colour, 5 text size, so reordering the array shifts
        // every read. getDimension returns pixels, so the defaults 5 and 50 are raw pixels.
        fillColor = ta.getColor(0, DEFAULT_FILL_COLOR);
        strokeWidth = ta.getDimension(2, DEFAULT_STROKE_WIDTH);
        strokeColor = ta.getColor(1, DEFAULT_STROKE_COLOR);
        this.endText = ta.getString(3);
        //如果从xml中，自定义属性没有传递endText对应的值，那么内容就是空
        if (null == endText) {
            endText = defaultEndText;
        }
        textSize = ta.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = ta.getColor(4, DEFAULT_TEXT_COLOR);
        // Recycled only after all six values have been read, since the TypedArray cannot be used
        // afterwards.
        ta.recycle();

        //2.初始化需要设定的参数
        initPaints();
    }

    private void initPaints() {
        //2.1 Paint fillPaint
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(this.fillColor);
        //风格必须使用FILL，原因：需要绘制内容
        fillPaint.setStyle(Paint.Style.FILL);
        //2.2 Paint textPaint
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(this.textColor);
        //文字的尺寸
        textPaint.setTextSize(this.textSize);
        //文字居中显示
        textPaint.setTextAlign(Paint.Align.CENTER);
        //2.3 Paint strokePaint
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(this.strokeColor);
        strokePaint.setStrokeWidth(this.strokeWidth);
        //风格必须使用STROKE，原因：需要绘制边框
        strokePaint.setStyle(Paint.Style.STROKE);
        //2.4 Multi-row text
        int textWidth = (int) textPaint.measureText(this.endText);
        textLayout = new StaticLayout(endText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        // 需要提前确定 paint 的属性是否加好
    }

    @Override
    public void onMeasure(int width, int height) {
        int widthSize = MeasureSpec.getSize(width);
        int widthMode = MeasureSpec.getMode(width);
        int heightSize = MeasureSpec.getSize(height);
        int heightMode = MeasureSpec.getMode(height);
        // 自定义View宽度
        // 当布局使用 EXACTLY，widthSize 就是精确值
        int myWidth = widthSize;
        // In AT_MOST or UNSPECIFIED mode, for example wrap_content, the view takes the size of the
        // construction-time text layout.
        if (widthMode != MeasureSpec.EXACTLY) {
            myWidth = textLayout.getWidth();
        }
        // 自定义View高度
        int myHeight = heightSize;
        if (heightMode != MeasureSpec.EXACTLY) {
            myHeight = textLayout.getHeight();
        }
        setMeasuredDimension(myWidth, myHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int minValue = Math.min(width, height);
        //绘制背景（内容）
        float cx = width / 2;
        float cy = height / 2;
        float radius = minValue / 2;
        canvas.drawCircle(cx, cy, radius, fillPaint);
        //绘制边框
        RectF rectF = null;
        //宽不等于高 --> 椭圆 所以设计宽=高
        if (width > height) {
            float left = (cx - radius) + this.strokeWidth / 2;
            float top = (cy - radius) + this.strokeWidth / 2;
            float right = (cx + radius) - this.strokeWidth / 2;
            float bottom = height - this.strokeWidth / 2;
            rectF = new RectF(left, top, right, bottom);
        } else { // width<=height
            // When width <= height the radius is width / 2, so the box spans the full width inset
            // by half the stroke.
            float left = this.strokeWidth / 2;
            float top = (cy - radius) + this.strokeWidth / 2;
            float right = width - this.strokeWidth / 2;
            float bottom = (cy + radius) - this.strokeWidth / 2;
            rectF = new RectF(left, top, right, bottom);
        }
        //strokePaint
        float startAngle = -90;
        float sweepAngle = this.sweepAngle;
        boolean useCenter = false;
        canvas.drawArc(rectF, startAngle, sweepAngle, useCenter, strokePaint);

        //绘制文字
        float textX = cx;
        // Lowering the baseline by half the text size and raising it by the descent places the
        // single line near the vertical centre.
        float textY = cy - textPaint.descent() + textPaint.getTextSize() / 2;
        canvas.drawText(this.endText, textX, textY, this.textPaint);
        //绘制多行文字
        canvas.translate(cx, cy - textLayout.getHeight()/2);
        textLayout.draw(canvas);
    }

    /**
     * @param listener 给外界使用的调用类（点击方法调用）
     */
    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setEndText(String str) {
        this.endText = str;
        // When the new text equals a decoded constant, the text size drops to 35 px. Nothing shown
        // restores that size, and the StaticLayout is not rebuilt.
        if(textPaint != null && !TextUtils.isEmpty(str) && str.equals(TextDecoder.decodeString(new byte[]{}, 63))) {
            textPaint.setTextSize(35);
        }
        invalidate();
    }

    public void setTimeLength(long length) {
        timeLength = length;
        // The label becomes whole seconds, so 5000 ms gives "5"; any running timer is left
        // untouched.
        endText = String.valueOf(length / 1000);
        invalidate();
    }

    // 函数传值ms
    public void start(long leftTimeLimit) {
        // The listener is notified before any previous timer is cancelled.
        if (listener != null) {
            listener.onStartCount();
        }
        if (timer != null) {
            timer.cancel();
        }

        // The reset means a non-positive argument starts from an empty ring with the full
        // timeLength duration.
        sweepAngle = 0f;
        long leftTime = 0;
        if(leftTimeLimit > 0) {
            leftTime = leftTimeLimit;
            // With timeLength 5000 and leftTimeLimit 2000: sweep = 3000 / 5000 × 360 = 216, the
            // label is "2", and the timer below runs 3000 ms. The division is float, so a
            // timeLength of 0 gives NaN or infinity instead of throwing.
            sweepAngle = (float) (timeLength - leftTime)/timeLength * 360;
            endText = String.valueOf(leftTimeLimit / 1000);
            // The label is swapped only when at least 50 ms are given, because leftTimeLimit / 50
            // > 0 requires leftTimeLimit ≥ 50.
            if(endText.equals(StringDecoder.decodeString(new byte[]{}, 67)) && leftTimeLimit / 50 > 0) endText =  StringDecoder.decodeString(new byte[]{}, 50);
            invalidate();
        }
        LogUtils.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 87) + timeLength + StringDecoder.decodeString(new byte[]{}, 87) + leftTime);
        // Ticks every 50 ms, so the arc and label refresh about twenty times a second.
        timer = new CountDownTimer((timeLength - leftTime), 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 进度条动画
                sweepAngle = (float) (timeLength - millisUntilFinished)/timeLength * 360;
                endText = String.valueOf(millisUntilFinished / 1000);
                if(endText.equals(StringDecoder.decodeString(new byte[]{}, 19)) && millisUntilFinished / 50 > 0) {
                    endText = TextDecoder.decodeString(new byte[]{}, 194);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // Forces a full ring, since the last tick can land short of 360 degrees.
                sweepAngle = 360.0f;
                invalidate();
                if (listener != null) {
                    listener.onFinishCount();
                }
            }
        }.start();
    }

    public void stop(){
        // No onFinishCount is sent here, and the arc and label stay where the last tick left them.
        if (timer != null) {
            timer.cancel();
        }
    }
}
