// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.KSFrameLayout (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.widget;

public class KSFrameLayout {
    public void doTask() {  }
    public void onLayout(boolean p0, int p1, int p2, int p3, int p4) {  }
    public void onViewEvent() {  }
    public void setRadius(Object p0) {  }
    public void getHeight() {  }
    public Object post(Object p0) { return null; }
    public void setWidthBasedRatio(Object p0) {  }
    public void setRatio(Object p0) {  }
    public boolean getParent() { return false; }
    public int getChildCount() { return 0; }
    public android.view.View getChildAt(Object p0) { return null; }
    public KSFrameLayout(Object p0, Object p1, Object p2) { }
    public KSFrameLayout() { }
}
