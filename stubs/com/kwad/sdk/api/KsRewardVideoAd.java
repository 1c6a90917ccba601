// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsRewardVideoAd (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onExtraRewardVerify(int type);
    }
}
