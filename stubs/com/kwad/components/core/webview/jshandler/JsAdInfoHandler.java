// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsAdInfoHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsAdInfoHandler {
    public static class JsAdInfoParams extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public long creativeId;
        public int adStyle;
    }
}
