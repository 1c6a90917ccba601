// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsStatusHandler (SDK not served): a script handler of a
// web card; no card page runs here, so it is never called and calls nothing back. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.webview.jshandler;

public class JsStatusHandler {
    public interface StatusListener {
        void onStatusChanged(ResultInfo resultInfo);
    }

    public static class ResultInfo {
        public int status;
    }

    public JsStatusHandler(StatusListener listener, String url) {
    }
}
