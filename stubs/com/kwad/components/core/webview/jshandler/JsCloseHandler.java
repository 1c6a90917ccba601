// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsCloseHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsCloseHandler {
    public JsCloseHandler(Object p0) { }
    public JsCloseHandler() { }
    public static class CloseListener {
    }
    public static class CloseInfo {
    }
}
