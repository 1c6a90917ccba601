// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.CardH5Presenter (SDK not served): the H5 form of the
// reward page's app-info card, shown in a web view over the native card. Without the SDK's web card no page loads, so the
// native card stays and no listener is called.
package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.WebViewEventListener;

public class CardH5Presenter {
    public CardH5Presenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper apkDownloadHelper,
            WebViewEventListener listener) {
    }

    public void setListener(CardH5Listener listener) {
    }

    public void bindData(AdTemplate adTemplate, AdBaseFrameLayout rootContainer) {
    }

    public void release() {
    }
}
