// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.widget.KsAuthorIconView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.widget;

public class KsAuthorIconView {
    public void setOnClickListener(Object p0) {  }
    public void setVisibility(Object p0) {  }
    public void bindAdTemplate(Object p0) {  }
    public void setResourceSupplier(Object p0) {  }
}
