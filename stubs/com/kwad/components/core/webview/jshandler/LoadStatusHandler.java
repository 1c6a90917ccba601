// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.LoadStatusHandler (SDK not served):
// the listener a playable page reports its load result to; with no script engine nothing reports.
package com.kwad.components.core.webview.jshandler;

public class LoadStatusHandler {
    public interface Listener {
        void onLoadResult(ResultInfo resultInfo);
    }

    public static class ResultInfo {
        public boolean isSuccess() {
            return false;
        }
    }
}
