// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.AdResultHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class AdResultHandler {
    public static class Result {
        public Result(com.kwad.sdk.core.response.model.AdResultData adResultData) { }
    }
}
