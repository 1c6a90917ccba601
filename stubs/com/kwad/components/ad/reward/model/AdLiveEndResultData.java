// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.model.AdLiveEndResultData (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
    }
}
