// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.Presenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.dialog;

public class Presenter {
    public void onPageStatusChanged(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public void onPositionChanged(com.kwad.components.core.webview.jshandler.JsPositionHandler.PositionInfo p0) {  }
    public void onClose(com.kwad.components.core.webview.jshandler.JsCloseHandler.CloseInfo p0) {  }
    public void onStatusChanged(com.kwad.components.core.webview.jshandler.JsStatusHandler.ResultInfo p0) {  }
    public void onInstalled() {  }
    public void onBind() {  }
    public void onCreate() {  }
    public void onDestroy() {  }
    public void onUnbind() {  }
}
