// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): a rewarded video; never handed out, as no ad is filled.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        /**
         * Callbacks default to empty bodies here, while the SDK's listener leaves them without
         * bodies, so an implementer must write every one.
         */
        default void onAdShow() { }

        default void onAdVideoBarClick() { }

        default void onAdClose() { }

        default void onVideoComplete() { }

        default void onVideoError() { }

        default void onSkippedVideo() { }

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) { }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) { }
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showRewardVideoAd(Activity activity);

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void win(double price);

    void loss(double price, String reason, String winBidder);
}
