// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.banner.view.BannerAdView (SDK not served): the view of one banner
// ad; it renders nothing and calls its listener for nothing. Only the members the tree's Kuaishou code uses.
package com.kwad.components.ad.banner.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class BannerAdView extends FrameLayout {
    public interface BannerAdViewListener {
        void onRenderFailed();

        void onAdClick(int position, int index, AdTemplate adTemplate);

        void onAdShow(AdTemplate adTemplate);

        void onAdClose(AdTemplate adTemplate);
    }

    public BannerAdView(Context context, AdTemplate adTemplate, BannerAdViewListener listener) {
        super(context);
    }

    public void setInteractionListener(Object interactionListener) {
    }

    public void startShow() {
    }
}
