// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.RewardVerifyListener (SDK not served).
package com.kwad.components.ad.reward.listener;

public interface RewardVerifyListener {
    void onRewardVerify();
}
