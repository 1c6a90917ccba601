// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): a full-screen video; never handed out, as no ad is filled.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        /**
         * Callbacks default to empty bodies here; the SDK's listener declares them without bodies,
         * so each must be implemented.
         */
        default void onAdShow() { }

        default void onAdVideoBarClick() { }

        default void onAdClose() { }

        default void onVideoComplete() { }

        default void onSkippedVideo() { }
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    Map<String, Object> getMediaExtraInfo();

    void win(double price);

    void loss(double price, String reason, String winBidder);
}
