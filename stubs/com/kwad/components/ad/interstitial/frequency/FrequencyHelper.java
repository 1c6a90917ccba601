// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.frequency.FrequencyHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.interstitial.frequency;

public class FrequencyHelper {
    public static boolean shouldCloseAfterClick(Object p0) { return false; }
}
