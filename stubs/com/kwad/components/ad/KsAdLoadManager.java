// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.KsAdLoadManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad;

public class KsAdLoadManager {
    public static Object d() { return null; }
    public static com.kwad.components.ad.KsAdLoadManager getInstance() { return null; }
    public void onAdsLoaded(Object p0) {  }
}
