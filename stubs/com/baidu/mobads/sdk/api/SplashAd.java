// Stand-in for the Baidu mobads SDK (not served): a splash request is answered with no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placementId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE));
    }

    public void loadAndShow(ViewGroup container) {
        // Shows nothing; load only posts "no fill" instead of fetching a splash.
        load();
    }

    public void show(ViewGroup container) { }

    public void destroy() { }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(Map<String, ?> params, BiddingListener biddingListener) { }
}
