// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.BridgeContext (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview;

public class BridgeContext {
    public android.webkit.WebView webView;
}
