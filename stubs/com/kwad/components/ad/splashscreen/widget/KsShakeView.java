// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsShakeView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.widget;

public class KsShakeView {
    public void setOnClickListener(Object p0) {  }
    public void stopAnimation() {  }
    public void playIdleAnimation() {  }
    public Object post(Object p0) { return null; }
    public com.kwad.sdk.core.videocache.VideoCacheProxy getContext() { return null; }
    public Object playShakeAnimation(Object p0) { return null; }
}
