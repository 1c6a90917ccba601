// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.StatusHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class StatusHandler {
    public static class StatusData extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
    }
    public static class Status extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
    }
}
