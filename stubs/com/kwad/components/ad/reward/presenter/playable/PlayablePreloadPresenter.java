// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.playable.PlayablePreloadPresenter (SDK not served): a presenter that
// preloads the playable ad of the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter.playable;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class PlayablePreloadPresenter extends BasePresenter {
}
