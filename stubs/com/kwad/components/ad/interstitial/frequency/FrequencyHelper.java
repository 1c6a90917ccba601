// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.frequency.FrequencyHelper (SDK not served): only the
// member the tree's Kuaishou code calls. Whether an interstitial closes itself after a click is ad/config data the tree's
// ad model does not carry: off.
package com.kwad.components.ad.interstitial.frequency;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class FrequencyHelper {
    public static boolean shouldCloseAfterClick(AdTemplate adTemplate) {
        return false;
    }
}
