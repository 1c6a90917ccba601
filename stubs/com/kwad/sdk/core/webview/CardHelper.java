// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.CardHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview;

public class CardHelper {
    public Object adBaseFrameLayout;
    public Object rootContainer;
    public Object webView;
    public void setAdTemplate(Object p0) {  }
}
