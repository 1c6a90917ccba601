// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.InterstitialDialog (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.interstitial;

public class InterstitialDialog {
    public void dismiss() {  }
    public Object getTimerHelper() { return null; }
}
