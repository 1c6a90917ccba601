// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.PlayableStatePresenter (SDK not served): a presenter that
// follows the playable ad's state on the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

public class PlayableStatePresenter extends BasePresenter {
}
