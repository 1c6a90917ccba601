/* Stand-in for the hjq ShapeView library, ShapeButton: written from the app's calls. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.Button;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A Button whose background shape is set through its builder. */
public class ShapeButton extends Button {
    private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
