// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): a native ad; never handed out, as no ad is filled.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface TTNativeAd {
    interface AdInteractionListener {
        /**
         * The empty default bodies let implementers skip callbacks; the SDK's listener declares
         * them without bodies.
         */
        default void onAdClicked(View view, TTNativeAd ad) { }

        default void onAdCreativeClick(View view, TTNativeAd ad) { }

        default void onAdShow(TTNativeAd ad) { }
    }

    String getTitle();

    String getDescription();

    String getButtonText();

    TTImage getIcon();

    List<TTImage> getImageList();

    int getImageMode();

    Bitmap getAdLogo();

    View getAdView();

    Map<String, Object> getMediaExtraInfo();

    TTAdDislike getDislikeDialog(Activity activity);

    void setDownloadListener(TTAppDownloadListener listener);

    void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void win(double price);

    void loss(double price, String reason, String winBidder);

    void destroy();
}
