// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.RewardJsHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class RewardJsHandler {
    public void onStatusChanged(Object p0) {  }
}
