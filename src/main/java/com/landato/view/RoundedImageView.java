package com.landato.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dkj.wfmrmfl.R;

/**
 * Description: 带圆角的ImageView
 */
public class RoundedImageView extends AppCompatImageView {
    private BitmapShader shader;
    private int radius = 10;// 默认圆角半径
    private Matrix shaderMatrix;// 图片变化矩阵
    private Paint paint;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shaderMatrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);// 设置抗锯齿

        // 关闭硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // 读取用户设定的圆角属性
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.tzo});
        radius = array.getDimensionPixelOffset(0, 0);
    }

    // 通过 Drawable 来得到 Bitmap
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // 从 Drawable 来获取到对应宽高
        int width = (drawable.getIntrinsicWidth() <= 0) ? getWidth() : drawable.getIntrinsicWidth();
        int height = (drawable.getIntrinsicHeight() <= 0) ? getHeight() : drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        if (radius < 0) {
            radius = 0;
        }

        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1.0f;
        // 计算缩放比例
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            float scaleX = (getWidth() * 1.0f) / bitmap.getWidth();
            float scaleY = (getHeight() * 1.0f) / bitmap.getHeight();
            scale = Math.max(scaleX, scaleY);
        }
        // shader的变换矩阵
        shaderMatrix.setScale(scale, scale);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);

        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        // 画出圆角
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
