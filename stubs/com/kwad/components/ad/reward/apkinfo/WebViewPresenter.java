// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.WebViewPresenter (SDK not served): the web card of
// the reward page's right-hand app-info area. Without the SDK's web card no page loads, so the native area stays as it is.
package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.WebViewEventListener;

public class WebViewPresenter {
    public WebViewPresenter(KsAdWebView webView, ViewGroup nativeArea, ApkDownloadHelper apkDownloadHelper,
            WebViewEventListener listener) {
    }

    public void bindData(AdTemplate adTemplate, AdBaseFrameLayout rootContainer) {
    }
}
