// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.VideoPlayStatusHandler (SDK not served):
// the script handler a card's video reports its play status through; with no card engine no status arrives.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.webview.tachikoma.model.TKStatusResult;
import com.kwad.sdk.core.webview.model.JsHandler;

public class VideoPlayStatusHandler implements JsHandler {
    public void onPlayStart(TKStatusResult result) {
    }

    public void onPlayProgress(TKStatusResult result) {
    }

    public void onPlayEnd(TKStatusResult result) {
    }

    public void onPlayError(TKStatusResult result) {
    }
}
