// Stand-in for the Baidu mobads SDK (not served): a full-screen video request is answered with no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Map;

public class FullScreenVideoAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();
    }

    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener) { this.listener = listener; }

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener, boolean useSurfaceView) { this.listener = listener; }

    public void load() {
        // Never requests an ad: always posts onAdFailed("no fill") on the main thread, where the
        // Baidu SDK fetches one.
        if (listener != null) NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE));
    }

    public void show() { }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(Map<String, ?> params, BiddingListener biddingListener) { }
}
