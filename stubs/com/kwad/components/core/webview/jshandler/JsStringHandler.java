// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsStringHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsStringHandler {
    public String handle(String p0) { return null; }
    public String getKey() { return null; }
}
