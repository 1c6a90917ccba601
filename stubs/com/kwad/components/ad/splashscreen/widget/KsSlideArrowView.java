// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsSlideArrowView (SDK not served): the splash slide
// arrow; only the members the tree's Kuaishou code uses. It plays no animation.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsSlideArrowView extends View {
    public KsSlideArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDelayTime(long delayMs) {
    }

    public void startArrowAnimation() {
    }
}
