// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.RewardStateHelper (SDK not served): whether the reward
// verify is to be delayed; with no ad it never is.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenter;

public class RewardStateHelper {
    public static boolean needsDelayedVerify(RewardPresenter rewardPresenter) {
        return false;
    }
}
