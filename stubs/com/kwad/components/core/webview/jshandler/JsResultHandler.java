// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsResultHandler (SDK not served).
package com.kwad.components.core.webview.jshandler;

public class JsResultHandler {
    public interface ResultListener {
        void onJsResult(ResultInfo resultInfo);
    }

    public static class ResultInfo {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
