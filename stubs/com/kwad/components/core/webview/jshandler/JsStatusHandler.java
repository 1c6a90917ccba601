// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsStatusHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsStatusHandler {
    public JsStatusHandler(Object p0, Object p1) { }
    public JsStatusHandler() { }
    public static class StatusListener {
    }
    public static class ResultInfo {
    }
}
