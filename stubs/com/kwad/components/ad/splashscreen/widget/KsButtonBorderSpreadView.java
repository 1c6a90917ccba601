// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView (SDK not served): the splash button's spreading border; only the
// members the tree's Kuaishou code uses. It plays no animation.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsButtonBorderSpreadView extends View {
    public KsButtonBorderSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startSpreadAnimation() {
    }
}
