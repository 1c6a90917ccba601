// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.bridge.listener.WebViewEventListener (SDK not served): told the
// template data a web card reports.
package com.kwad.sdk.core.webview.bridge.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;

public interface WebViewEventListener {
    void onWebViewEvent(@Nullable WebCardTemplateData webCardTemplateData);
}
