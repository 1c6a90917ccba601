// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsHandler {
    public static class JsHandlerCallback extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String primaryValue;
        public String secondaryValue;
        public String extraValue;
        public String action;
        public String eventName;
    }
    public static class ErrorInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int errorCode;
        public int errorType;
        public long timestamp;
        public boolean retry;
    }
}
