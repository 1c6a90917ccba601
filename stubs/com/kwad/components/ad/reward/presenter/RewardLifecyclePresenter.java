// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.RewardLifecyclePresenter (SDK not served): a presenter that
// follows the reward page's lifecycle; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

public class RewardLifecyclePresenter extends BasePresenter {
}
