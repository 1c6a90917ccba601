// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.SizeInfo (SDK not served).
package com.kwad.components.core.webview.jshandler;

public class SizeInfo {
    public static class Size {
        public int width;
        public int height;
    }
}
