// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.AdJsHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class AdJsHandler {
    public void onReport(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, org.json.JSONObject p2, com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder p3) {  }
    public void doTask() {  }
    public void handleAction(com.kwad.components.core.webview.jshandler.AdJsHandler.ActionInfo p0) {  }
    public void fillLogInfo(com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder p0) {  }
    public AdJsHandler(Object p0) { }
    public AdJsHandler() { }
    public static class ActionInfo {
    }
}
