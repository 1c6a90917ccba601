/* Stand-in for the Tencent GDT (YLH) ad SDK, interstitial: written from the app's calls; it loads no ad. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.NoFill;
import com.qq.e.ads.cfg.VideoOption;

/** Interstitial: loading answers onNoAD; there is nothing to show. */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setRewardListener(ADRewardListener listener) {
    }

    /**
     * This stub always answers onNoAD; the GDT SDK requests an ad and calls onADReceive on fill.
     */
    public void loadAD() {
        NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
    }
}
