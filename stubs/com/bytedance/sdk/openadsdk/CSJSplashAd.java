// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): a splash ad; never handed out, as no ad is filled.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface CSJSplashAd {
    interface SplashAdListener {
        default void onSplashAdShow(CSJSplashAd ad) { }

        default void onSplashAdClick(CSJSplashAd ad) { }

        default void onSplashAdClose(CSJSplashAd ad, int closeType) { }
    }

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void win(double price);

    void loss(double price, String reason, String winBidder);
}
