/* Stand-in for the hjq ShapeView library, ShapeTextView: written from the app's calls. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A TextView whose background shape is set through its builder. */
public class ShapeTextView extends TextView {
    private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
