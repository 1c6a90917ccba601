// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.bridge.BaseHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.bridge;

public class BaseHandler {
    public String getKey() { return null; }
    public void handle(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
    public void onDestroy() {  }
    public void doTask() {  }
    public void send(Object p0) {  }
}
