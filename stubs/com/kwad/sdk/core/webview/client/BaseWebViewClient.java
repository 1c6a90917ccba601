// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.client.BaseWebViewClient (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview.client;

public class BaseWebViewClient {
    public Object mUniqueId;
    public void onPageFinished(android.webkit.WebView p0, String p1) {  }
    public void onPageStarted(android.webkit.WebView p0, String p1, android.graphics.Bitmap p2) {  }
    public void onReceivedError(android.webkit.WebView p0, int p1, String p2, String p3) {  }
    public boolean onRenderProcessGone(android.webkit.WebView p0, android.webkit.RenderProcessGoneDetail p1) { return false; }
    public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, String p1) { return false; }
    public void setNeedHybridLoad(Object p0) {  }
}
