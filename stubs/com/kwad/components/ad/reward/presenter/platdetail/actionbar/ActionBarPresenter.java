// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter (SDK not served): a presenter that
// shows the reward page's action bar; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class ActionBarPresenter extends BasePresenter {
}
