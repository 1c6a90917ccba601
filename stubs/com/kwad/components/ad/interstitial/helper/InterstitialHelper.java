// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.helper.InterstitialHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.interstitial.helper;

public class InterstitialHelper {
    public static int getEndCardDelay(Object p0) { return 0; }
}
