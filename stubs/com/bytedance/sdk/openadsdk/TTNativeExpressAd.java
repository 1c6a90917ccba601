// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): a template ad; never handed out, as no ad is filled.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        /**
         * Callbacks here default to empty bodies, unlike the SDK's listener, which declares them
         * without bodies for implementers to fill.
         */
        default void onAdClicked(View view, int type) { }

        default void onAdShow(View view, int type) { }

        default void onRenderFail(View view, String msg, int code) { }

        default void onRenderSuccess(View view, float width, float height) { }
    }

    interface ExpressVideoAdListener {
        default void onVideoLoad() { }

        default void onVideoError(int code, int extra) { }

        default void onVideoAdStartPlay() { }

        default void onVideoAdPaused() { }

        default void onVideoAdContinuePlay() { }

        default void onProgressUpdate(long current, long duration) { }

        default void onVideoAdComplete() { }

        default void onClickRetry() { }
    }

    View getExpressAdView();

    void render();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setVideoAdListener(ExpressVideoAdListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setCanInterruptVideoPlay(boolean can);

    Map<String, Object> getMediaExtraInfo();

    void win(double price);

    void loss(double price, String reason, String winBidder);

    void destroy();
}
