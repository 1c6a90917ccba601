// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsVisibilityHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsVisibilityHandler {
    public JsVisibilityHandler(Object p0) { }
    public JsVisibilityHandler() { }
}
