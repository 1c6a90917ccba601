// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.WebViewParamsHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class WebViewParamsHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class Params extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
    }
}
