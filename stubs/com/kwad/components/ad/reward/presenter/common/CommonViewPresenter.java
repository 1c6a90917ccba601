// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.common.CommonViewPresenter (SDK not served): a presenter that
// sets up the reward page's common views; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter.common;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class CommonViewPresenter extends BasePresenter {
}
