// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.SkipWidget (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.widget;

public class SkipWidget {
    public int getTextWidthPx(Object p0) { return 0; }
    public void bind(Object p0, Object p1) {  }
    public void onPlayStart(Object p0) {  }
    public void onPlayStop(Object p0) {  }
    public void release() {  }
    public Object setOnViewListener(Object p0) { return null; }
}
