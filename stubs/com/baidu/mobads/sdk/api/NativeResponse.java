// Stand-in for the Baidu mobads SDK (not served): a feed ad; never handed out, as no ad is filled.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface NativeResponse {
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdShakeViewListener {
        void onDismiss();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    String getECPMLevel();

    boolean isNeedDownloadApp();

    void biddingSuccess(Map<String, ?> params, BiddingListener listener);

    View renderShakeView(int width, int height, AdShakeViewListener listener);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);
}
