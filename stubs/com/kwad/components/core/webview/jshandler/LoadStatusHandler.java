// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.LoadStatusHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class LoadStatusHandler {
    public static class Listener {
    }
    public static class ResultInfo {
    }
}
