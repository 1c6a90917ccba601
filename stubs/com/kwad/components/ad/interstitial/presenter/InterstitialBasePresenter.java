// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.presenter.InterstitialBasePresenter (SDK not served): the base
// of the interstitial page's presenters; it holds the interstitial's page context. Only the members the tree's
// Kuaishou code uses; with no ad ever filled, no interstitial page creates one.
package com.kwad.components.ad.interstitial.presenter;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.TouchCoordsView;

public class InterstitialBasePresenter {
    public InterstitialPageContext pageContext;
    private Activity activity;

    public void onCreate() {
    }

    public void onBindPresenter() {
    }

    public void onUnbind() {
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public static class InterstitialPageContext {
        public AdResultData mAdResultData;
        public AdTemplate mAdTemplate;
        public TouchCoordsView containerView;
        public KsInterstitialAd.AdInteractionListener adInteractionListener;
        public KsAdVideoPlayConfig videoPlayConfig;
        public boolean hasClicked;

        public void notifyClick(int templateVersion, int templateType) {
        }
    }
}
