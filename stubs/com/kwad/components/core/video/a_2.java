// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.a_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.video;

public class a_2 {
    public Object aId;
    public Object mContext;
    public Object mAdInfo;
    public Object Ww;
    public Object WL;
    public Object Wu;
    public Object ni;
    public Object nh;
    public void a(android.os.Message p0) {  }
    public void onAttachedToWindow() {  }
    public void onDetachedFromWindow() {  }
    public void onFinishTemporaryDetach() {  }
    public void onStartTemporaryDetach() {  }
    public void onWindowFocusChanged(boolean p0) {  }
    public void onWindowVisibilityChanged(int p0) {  }
    public void s() {  }
    public void release() {  }
    public void sJ() {  }
    public void sE() {  }
    public void sF() {  }
    public void sI() {  }
    public void sG() {  }
    public a_2(Object p0, Object p1, Object p2) { }
    public a_2() { }
}
