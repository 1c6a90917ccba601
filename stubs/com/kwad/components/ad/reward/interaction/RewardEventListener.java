// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.interaction.RewardEventListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.interaction;

public class RewardEventListener {
    public void onRewardInfoReceived(RewardInfo p0) {  }
}
