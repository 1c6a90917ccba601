// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.RewardCallbackPresenter (SDK not served): a presenter that
// hands the reward page's events to the app's reward callbacks; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

public class RewardCallbackPresenter extends BasePresenter {
}
