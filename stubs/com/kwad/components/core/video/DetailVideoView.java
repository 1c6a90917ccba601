// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.DetailVideoView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.video;

public class DetailVideoView {
    public android.view.ViewGroup.LayoutParams getLayoutParams() { return null; }
    public void setLayoutParams(Object p0) {  }
    public boolean getLayoutTransition() { return false; }
    public void updateTextureViewGravity(Object p0) {  }
    public void setBackground(Object p0) {  }
}
