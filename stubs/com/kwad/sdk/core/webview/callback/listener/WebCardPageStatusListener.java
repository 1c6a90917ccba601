// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.callback.listener.WebCardPageStatusListener (SDK not served):
// told when a web card's page reports its status. Only the members the tree's Kuaishou code uses.
package com.kwad.sdk.core.webview.callback.listener;

import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;

public interface WebCardPageStatusListener {
    void onPageStatusChanged(WebCardTemplateData data);
}
