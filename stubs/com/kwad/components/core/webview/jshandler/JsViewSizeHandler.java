// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsViewSizeHandler (SDK not served): the size a card's
// web view asks for.
package com.kwad.components.core.webview.jshandler;

public class JsViewSizeHandler {
    public static class SizeInfo {
        public int width;
        public int height;
    }
}
