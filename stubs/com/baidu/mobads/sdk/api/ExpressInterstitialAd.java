// Stand-in for the Baidu mobads SDK (not served): an interstitial request is answered with no ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String placementId) { }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) NoFill.post(() -> listener.onNoAd(NoFill.CODE, NoFill.MESSAGE));
    }

    public void show(Activity activity) { }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(Map<String, ?> params, BiddingListener biddingListener) { }
}
