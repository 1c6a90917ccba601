// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsMessageHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsMessageHandler {
    public static class JsMessageInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String message;
    }
}
