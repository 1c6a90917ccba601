// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.view.InterstitialPageView (SDK not served): the
// view an interstitial page is laid out in; the tree's Kuaishou code only asks whether it is attached (getParent()).
package com.kwad.components.ad.interstitial.view;

import android.content.Context;
import android.widget.FrameLayout;

public class InterstitialPageView extends FrameLayout {
    public InterstitialPageView(Context context) {
        super(context);
    }
}
