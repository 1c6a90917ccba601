// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.request.WebCardRequester (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview.request;

public class WebCardRequester {
    public Object request(Object p0, Object p1) { return null; }
    public static class RequestCallback {
        public void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse p0) {  }
        public void onError(int p0, String p1) {  }
    }
}
