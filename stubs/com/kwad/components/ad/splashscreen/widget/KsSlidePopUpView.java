// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView (SDK not served): the splash slide hint that pops up; only the
// members the tree's Kuaishou code uses. It plays no animation.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsSlidePopUpView extends View {
    public KsSlidePopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPopUpAnimation() {
    }
}
