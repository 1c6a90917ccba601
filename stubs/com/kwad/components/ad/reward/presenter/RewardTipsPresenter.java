// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.RewardTipsPresenter (SDK not served): a presenter that
// shows the reward tips on the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

public class RewardTipsPresenter extends BasePresenter {
}
