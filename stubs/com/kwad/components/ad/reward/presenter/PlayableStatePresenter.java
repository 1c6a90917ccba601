// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.PlayableStatePresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter;

public class PlayableStatePresenter {
}
