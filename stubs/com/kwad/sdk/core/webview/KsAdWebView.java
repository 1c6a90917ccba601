// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.KsAdWebView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview;

public class KsAdWebView {
    public void setVisibility(Object p0) {  }
    public boolean getVisibility() { return false; }
    public void loadUrl(Object p0) {  }
    public void postDelayed(Object p0, Object p1) {  }
    public void setBackgroundColor(Object p0) {  }
    public void getBackground() {  }
    public void removeCallbacks(Object p0) {  }
    public void release() {  }
    public Object getClientConfig() { return null; }
    public void onActivityCreate() {  }
    public void onActivityDestroy() {  }
    public void addJavascriptInterface(Object p0, Object p1) {  }
    public static class LoadListener {
    }
    public static class PageListener {
    }
    public static class UrlInterceptor {
    }
    public static class WebViewListener {
    }
}
