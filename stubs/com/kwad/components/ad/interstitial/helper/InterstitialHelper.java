// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.helper.InterstitialHelper (SDK not served):
// only the members the tree's Kuaishou code uses; with no SDK configuration there is no end-card delay.
package com.kwad.components.ad.interstitial.helper;

import com.kwad.sdk.core.response.model.AdInfo;

public class InterstitialHelper {
    public static int getEndCardDelay(AdInfo adInfo) {
        return 0;
    }
}
