package com.landato.insets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/** A spacer as tall as the status-bar inset the window hands it. */
public class InsetsView extends View {
  private int insetTop;

  public InsetsView(Context context) {
    super(context);
  }

  public InsetsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public InsetsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public WindowInsets onApplyWindowInsets(WindowInsets insets) {
    if (insetTop != insets.getSystemWindowInsetTop()) {
      insetTop = insets.getSystemWindowInsetTop();
      requestLayout();
    }
    return insets;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), insetTop);
  }
}
