/* Stand-in for the hjq ShapeView library, shape builder: written from the app's calls. */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Builds the view's background: a solid or two-colour gradient shape. */
public class ShapeDrawableBuilder {
    private final View view;
    private int[] gradientColors;
    private Object gradientType;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setGradientColors(int... colors) {
        this.gradientColors = colors;
        return this;
    }

    /** Direction of the gradient (the app's orientation constant). */
    public Object getGradientType() {
        return gradientType;
    }

    public void setGradientType(Object gradientType) {
        this.gradientType = gradientType;
    }

    /** Puts the built shape behind the view. */
    public void build() {
        // gradientType is stored but never used when building, while the library builds with its
        // gradient setting; here the colours always run top to bottom, GradientDrawable's default.
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null && gradientColors.length > 1) {
            drawable.setColors(gradientColors);
        } else if (gradientColors != null && gradientColors.length == 1) {
            drawable.setColor(gradientColors[0]);
        }
        view.setBackground(drawable);
    }
}
