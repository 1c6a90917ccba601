// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsCloseHandler (SDK not served): a script handler of a
// web card; no card page runs here, so it is never called and calls nothing back. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.webview.jshandler;

public class JsCloseHandler {
    public interface CloseListener {
        void onClose(CloseInfo closeInfo);
    }

    public static class CloseInfo {
    }

    public JsCloseHandler(CloseListener listener) {
    }
}
