// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.presenter.FullscreenStatePresenter (SDK not served): a presenter that
// follows the full-screen video page's play state; with no ad it does nothing.
package com.kwad.components.ad.fullscreen.presenter;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class FullscreenStatePresenter extends BasePresenter {
}
