// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.playable.PlayableEntryPresenter (SDK not served): a presenter that
// shows the entry to the playable ad on the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter.playable;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class PlayableEntryPresenter extends BasePresenter {
}
