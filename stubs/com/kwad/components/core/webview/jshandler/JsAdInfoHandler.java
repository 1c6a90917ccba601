// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.JsAdInfoHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class JsAdInfoHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class JsAdInfoParams extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public long creativeId;
        public int adStyle;
    }
}
