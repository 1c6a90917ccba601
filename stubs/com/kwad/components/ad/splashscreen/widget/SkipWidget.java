// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.SkipWidget (SDK not served): the splash
// skip button a page's view implements; only the members the tree's Kuaishou code uses.
package com.kwad.components.ad.splashscreen.widget;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.model.AdInfo;

public interface SkipWidget {
    void bind(SplashSkipViewModel model, AdInfo adInfo);

    void setOnViewListener(SkipView.Listener listener);

    int getTextWidthPx(int extraPx);

    void onPlayStart(AdInfo adInfo);

    void onPlayStop(AdInfo adInfo);

    void release();
}
