// Stand-in for ShapeView (com.hjq.shape), which is not served: a plain android.widget.LinearLayout with the
// constructors layouts inflate; it draws no shape of its own.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeLinearLayout extends android.widget.LinearLayout {
  public ShapeLinearLayout(Context context) {
    super(context);
  }

  public ShapeLinearLayout(Context context, AttributeSet attrs) {
    // Shape attributes in the layout XML are not read here, unlike the library, which reads them;
    // only a later build() sets a background.
    super(context, attrs);
  }

  public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private final com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder =
      new com.hjq.shape.builder.ShapeDrawableBuilder(this);

  /** Builder of the background shape. */
  public com.hjq.shape.builder.ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
