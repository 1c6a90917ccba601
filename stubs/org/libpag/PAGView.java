// Stand-in for libpag's PAGView (org.libpag), whose Java code loads a native library that
// cannot run on the JVM: a plain view that shows nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
  public PAGView(Context context) {
    super(context);
  }

  public PAGView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
