// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardFlowUtils (SDK not served): the reward
// page's skip step; with no ad it has nothing to do.
package com.kwad.components.ad.reward;

public class RewardFlowUtils {
    public static void handleSkip(RewardPresenter rewardPresenter) {
    }
}
