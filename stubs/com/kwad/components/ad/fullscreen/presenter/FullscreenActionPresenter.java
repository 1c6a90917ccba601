// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.presenter.FullscreenActionPresenter (SDK not served): a presenter that
// handles the full-screen video page's ad actions; with no ad it does nothing.
package com.kwad.components.ad.fullscreen.presenter;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class FullscreenActionPresenter extends BasePresenter {
}
