// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.AdWebViewHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class AdWebViewHandler {
    public static class AdWebViewParams extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public long creativeId;
    }
}
