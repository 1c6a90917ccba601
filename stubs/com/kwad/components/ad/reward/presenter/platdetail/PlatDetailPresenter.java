// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter (SDK not served): a presenter that
// shows the platform detail view on the reward page; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter.platdetail;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class PlatDetailPresenter extends BasePresenter {
}
