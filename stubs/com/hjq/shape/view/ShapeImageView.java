/* Stand-in for the hjq ShapeView library, ShapeImageView: written from the app's calls. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A ImageView whose background shape is set through its builder. */
public class ShapeImageView extends ImageView {
    private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
