// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.widget.InterstitialPlayCard (SDK not served): the
// interstitial page's play card; only the member the tree's Kuaishou code calls. It holds nothing to free.
package com.kwad.components.ad.interstitial.widget;

public class InterstitialPlayCard {
    public void destroy() {
    }
}
