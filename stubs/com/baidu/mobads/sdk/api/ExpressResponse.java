// Stand-in for the Baidu mobads SDK (not served): a template ad; never handed out, as no ad is filled.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Map;

public interface ExpressResponse {
    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();

        void onDislikeWindowShow();
    }

    String getECPMLevel();

    void biddingSuccess(Map<String, ?> params, BiddingListener listener);

    View getExpressAdView();

    void render();

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);
}
