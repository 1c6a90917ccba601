// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.RewardCorePresenter (SDK not served): the
// reward page's core presenter, made for the page's caller context; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenter;

public class RewardCorePresenter extends BasePresenter {
    public RewardCorePresenter(RewardPresenter rewardPresenter) {
    }
}
