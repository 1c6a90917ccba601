// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsPositionHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsPositionHandler {
    public JsPositionHandler(Object p0, Object p1) { }
    public JsPositionHandler() { }
    public static class PositionListener {
    }
    public static class PositionInfo {
    }
}
