// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.presenter.InterstitialBasePresenter (SDK not served): the base
// of the interstitial page's presenters; it holds the interstitial's page context (the tree's InterstitialPagePresenter). Only
// the members the tree's Kuaishou code uses; with no ad ever filled, no interstitial page creates one.
package com.kwad.components.ad.interstitial.presenter;

import android.app.Activity;
import android.content.Context;

public class InterstitialBasePresenter {
    public InterstitialPagePresenter pageContext;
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
}
