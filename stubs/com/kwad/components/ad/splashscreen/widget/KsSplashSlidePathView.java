// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.widget;

public class KsSplashSlidePathView {
    public void getLocationOnScreen(Object p0) {  }
    public Object post(Object p0) { return null; }
    public static class SlideTouchListener {
    }
}
