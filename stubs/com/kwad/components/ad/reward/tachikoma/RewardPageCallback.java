// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.tachikoma.RewardPageCallback (SDK not served).
package com.kwad.components.ad.reward.tachikoma;

import com.kwad.components.ad.reward.interaction.RewardInfo;

public interface RewardPageCallback {
    void dispatchRewardEvent(RewardInfo rewardInfo);
}
