// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.WebResultHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class WebResultHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class ResultInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
        public String errorMsg;
    }
}
