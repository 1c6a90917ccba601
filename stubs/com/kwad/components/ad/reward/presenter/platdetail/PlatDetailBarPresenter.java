// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.platdetail.PlatDetailBarPresenter (SDK not served): a presenter that
// shows the platform detail bar on the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter.platdetail;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class PlatDetailBarPresenter extends BasePresenter {
}
