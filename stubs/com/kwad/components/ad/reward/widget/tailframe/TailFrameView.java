// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.widget.tailframe.TailFrameView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.widget.tailframe;

public class TailFrameView {
    public void setVisibility(Object p0) {  }
    public void destroy() {  }
    public Object setTailFrameListener(Object p0) { return null; }
    public void setCallerContext(Object p0) {  }
    public void onRewardVerified() {  }
}
