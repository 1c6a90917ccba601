// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsLoadManager (SDK not served): only the members
// its callers use. It loads no ad: every request is answered on the main thread through the caller's
// listener with the SDK's "no data" error, as a network with no fill answers.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.core.network.NetworkError;

import java.util.List;

public class KsLoadManager {

    public interface LoadListener {
        void onError(int code, String msg);
    }

    public interface NativeAdListener extends LoadListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface BannerAdListener extends LoadListener {
    }

    public interface RewardVideoAdListener extends LoadListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener extends LoadListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener extends LoadListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface SplashScreenAdListener extends LoadListener {
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener extends LoadListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener extends LoadListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) { noFill(listener); }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) { noFill(listener); }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) { noFill(listener); }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) { noFill(listener); }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) { noFill(listener); }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) { noFill(listener); }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) { noFill(listener); }

    private static void noFill(final LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NetworkError.DATA_EMPTY.errorCode, NetworkError.DATA_EMPTY.msg);
            }
        });
    }
}
