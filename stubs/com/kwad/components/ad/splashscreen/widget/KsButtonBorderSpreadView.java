// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.widget;

public class KsButtonBorderSpreadView {
    public void startSpreadAnimation() {  }
    public Object postDelayed(Object p0, Object p1) { return null; }
}
