// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.bridge.BridgeHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.bridge;

public class BridgeHandler {
    public String getKey() { return null; }
    public void onResultInfo(com.kwad.components.core.webview.jshandler.ResultInfoHandler.ResultInfo p0) {  }
    public void onDestroy() {  }
    public void sendData(Object p0) {  }
}
