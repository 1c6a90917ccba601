// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsInstallHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsInstallHandler {
    public JsInstallHandler(Object p0, Object p1, Object p2) { }
    public JsInstallHandler() { }
}
