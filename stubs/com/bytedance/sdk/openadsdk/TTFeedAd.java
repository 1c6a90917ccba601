// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): a feed ad; never handed out, as no ad is filled.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    interface VideoAdListener {
        /**
         * Every callback has an empty default body here, so an implementer may skip any; the SDK's
         * listeners declare them without bodies.
         */
        default void onVideoLoad(TTFeedAd ad) { }

        default void onVideoError(int errorCode, int extraCode) { }

        default void onVideoAdStartPlay(TTFeedAd ad) { }

        default void onVideoAdPaused(TTFeedAd ad) { }

        default void onVideoAdContinuePlay(TTFeedAd ad) { }

        default void onProgressUpdate(long current, long duration) { }

        default void onVideoAdComplete(TTFeedAd ad) { }
    }

    void setVideoAdListener(VideoAdListener listener);
}
