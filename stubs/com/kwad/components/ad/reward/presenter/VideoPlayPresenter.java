// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.VideoPlayPresenter (SDK not served): a presenter that
// plays the ad's video on the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

public class VideoPlayPresenter extends BasePresenter {
}
