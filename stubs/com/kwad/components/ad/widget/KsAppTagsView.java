// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.widget.KsAppTagsView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.widget;

public class KsAppTagsView {
    public void setVisibility(Object p0) {  }
    public void setAppTags(Object p0) {  }
}
