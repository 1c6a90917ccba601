// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView (SDK not served): the splash
// page's slide area; only the members the tree's Kuaishou code uses. It reports no slide.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class KsSplashSlidePathView extends View {
    public KsSplashSlidePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideTouchListener(SlideTouchListener listener) {
    }

    public interface SlideTouchListener {
        void onSlide(float startX, float startY, float endX, float endY);

        void onTouch(MotionEvent motionEvent);
    }
}
