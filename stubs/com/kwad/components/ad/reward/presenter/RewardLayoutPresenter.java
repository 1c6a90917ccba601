// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.RewardLayoutPresenter (SDK not served): lays
// out the reward page's root view for the ad; with no ad it does nothing.
package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

public class RewardLayoutPresenter extends BasePresenter {
    public RewardLayoutPresenter(AdInfo adInfo, ViewGroup rootView) {
    }
}
