// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.detail.DetailCardPresenter (SDK not served):
// shows the ad's detail card on the reward page; with no ad it shows nothing.
package com.kwad.components.ad.reward.presenter.detail;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.core.response.model.AdTemplate;

public class DetailCardPresenter extends BasePresenter {
    public DetailCardPresenter(AdTemplate adTemplate, boolean p1) {
    }
}
