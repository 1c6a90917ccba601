// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.IdStatusHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class IdStatusHandler {
    public static class IdStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int id;
        public int status;
    }
}
