// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.RewardListenerHolder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.listener;

public class RewardListenerHolder {
    public static com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener getListener(Object p0) { return null; }
}
