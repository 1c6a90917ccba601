// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.CardHelper (SDK not served): what a web card's script
// handlers share (the ad, the card's container and web view). Only the members the tree's Kuaishou code uses.
package com.kwad.sdk.core.webview;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

public class CardHelper {
    public AdTemplate adTemplate;
    public AdBaseFrameLayout adBaseFrameLayout;
    public AdBaseFrameLayout rootContainer;
    public KsAdWebView webView;

    public void setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
