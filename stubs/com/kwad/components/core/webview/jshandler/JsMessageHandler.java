// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.JsMessageHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class JsMessageHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class JsMessageInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String message;
    }
}
