package com.ads.manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dkj.wfmrmfl.R;

public class StrokeTextView extends TextView {
    private TextView  innerTextView ;
    private int strokeColor = Color.BLACK;
    private int strokeWidth = 10;
    
    public StrokeTextView(Context context)
    {
        super(context);
        innerTextView = new TextView(context);
        init(null);
    }

    public StrokeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        innerTextView = new TextView(context, attrs);
        init(attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs,int defStyle)
    {
        super(context, attrs, defStyle);
        innerTextView = new TextView(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs) 
    {
        TypedArray array = this.getContext().obtainStyledAttributes( attrs, new int[]{R.attr.nbg, R.attr.s3t});
        if( array != null) 
        {
            this.strokeColor = array.getColor( 1, Color.BLACK);
            this.strokeWidth =array.getInt(0, 2);
            array.recycle();
        }
            
        TextPaint tp = innerTextView.getPaint(); 
        tp.setStrokeWidth( this.strokeWidth);
        tp.setStyle(Paint.Style.STROKE);
        innerTextView.setTextColor(strokeColor);
        
        innerTextView.setGravity(this.getGravity());
    }
    @Override
    public void onDraw(Canvas canvas) 
    {
        //先用innerTextView画出描边，再用父类方法画本层的文字
        innerTextView.draw(canvas);
        super.onDraw(canvas);
    }
    @Override 
    public void onLayout (boolean changed, int left, int top, int right, int bottom) 
    {
        super.onLayout(changed, left, top, right, bottom);
        innerTextView.layout(left, top, right, bottom);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        CharSequence tt = innerTextView.getText();
        if (tt == null || !tt.equals(this.getText())) 
        {
            innerTextView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        innerTextView.measure( widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) 
    {
        super.setLayoutParams(params);
        innerTextView.setLayoutParams(params);
    }   
}
