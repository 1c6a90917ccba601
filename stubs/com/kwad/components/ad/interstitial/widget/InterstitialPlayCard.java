// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.widget.InterstitialPlayCard (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.interstitial.widget;

public class InterstitialPlayCard {
    public void destroy() {  }
}
