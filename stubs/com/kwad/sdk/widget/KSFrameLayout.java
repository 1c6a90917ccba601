// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.KSFrameLayout (SDK not served): a FrameLayout
// that reports view events to its subclasses (none come without the SDK).
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KSFrameLayout extends FrameLayout implements TouchCoordsView {
    public KSFrameLayout(Context context) {
        super(context);
    }

    public KSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KSFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onViewEvent() {
    }

    // Corner radius and size ratio of the frame: the stand-in keeps its plain shape.
    public void setRadius(float radius) {
    }

    public void setRatio(float ratio) {
    }

    public void setWidthBasedRatio(boolean widthBased) {
    }
}
