// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.WebResultHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class WebResultHandler {
    public static class ResultInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
        public String errorMsg;
    }
}
