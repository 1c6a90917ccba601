// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsDownloadStatusHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsDownloadStatusHandler {
    public JsDownloadStatusHandler(Object p0, Object p1, Object p2, Object p3) { }
    public JsDownloadStatusHandler() { }
}
