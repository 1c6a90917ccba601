// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsPositionHandler (SDK not served): a script handler of a
// web card; no card page runs here, so it is never called and calls nothing back. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.CardHelper;

public class JsPositionHandler {
    public interface PositionListener {
        void onPositionChanged(PositionInfo positionInfo);
    }

    public static class PositionInfo {
        public int height;
        public int bottomMargin;
    }

    public JsPositionHandler(CardHelper cardHelper, PositionListener listener) {
    }
}
