// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.KSRatingBar (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.widget;

public class KSRatingBar {
    public void setStar(Object p0) {  }
    public void setVisibility(Object p0) {  }
}
