// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.RewardCorePresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter;

public class RewardCorePresenter {
    public RewardCorePresenter(Object p0) { }
    public RewardCorePresenter() { }
}
