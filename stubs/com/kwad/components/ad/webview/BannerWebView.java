// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.webview.BannerWebView (SDK not served): the banner's Tachikoma/web card
// view; only the members the tree's Kuaishou code uses. No ad is ever filled, so it loads nothing.
package com.kwad.components.ad.webview;

import android.app.Activity;
import android.content.Context;

import com.kwad.components.core.webview.tachikoma.TachikomaPageCallback;
import com.kwad.sdk.core.response.model.AdResultData;

public class BannerWebView {
    public BannerWebView(Context context, int width, int height) {
    }

    public void bind(Activity activity, AdResultData adResultData, TachikomaPageCallback callback) {
    }

    public void release() {
    }
}
