// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.webview.BannerWebView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.webview;

public class BannerWebView {
    public void release() {  }
    public BannerWebView(Object p0, Object p1, Object p2) { }
    public BannerWebView() { }
}
