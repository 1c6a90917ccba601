// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): makes the request client, which never fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        // Every load ignores the slot and posts onError(NoFill.CODE, "no fill") on the main thread
        // instead of requesting from the network as Pangle does; splash loads ignore the timeout
        // too.
        return new TTAdNative() {
            @Override
            public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
                NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
            }

            @Override
            public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
                NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
            }

            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
            }

            @Override
            public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
                NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
            }

            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
                NoFill.post(() -> listener.onSplashLoadFail(new CSJAdError(NoFill.CODE, NoFill.MESSAGE)));
            }
        };
    }
}
