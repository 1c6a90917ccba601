// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.PlayProgressPresenter (SDK not served): a presenter that
// shows the video's play progress on the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

public class PlayProgressPresenter extends BasePresenter {
}
