// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.JsBridgeContext (SDK not served): the web page a card's
// script handlers serve; only the members the tree's Kuaishou code uses.
package com.kwad.sdk.core.webview;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class JsBridgeContext {
    public void setAdTemplateList(List<AdTemplate> adTemplates) {
    }
}
