// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.JsHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class JsHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class JsHandlerCallback extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String primaryValue;
        public String secondaryValue;
        public String extraValue;
    }
    public static class ErrorInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int errorCode;
        public int errorType;
        public long timestamp;
        public boolean retry;
    }
}
