// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.widget;

public class KsSlidePopUpView {
    public void startPopUpAnimation() {  }
    public Object post(Object p0) { return null; }
}
