// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.banner2.BasePage (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.banner2;

public class BasePage {
    public Object pageContext;
    public void doTask() {  }
    public void onViewHidden() {  }
    public void onViewVisible(android.view.View p0) {  }
    public void onWindowFocusChanged(boolean p0) {  }
    public void onViewAttached() {  }
    public void onViewDetached() {  }
    public void onDestroy() {  }
    public void onInitView() {  }
    public void onAdResult(com.kwad.sdk.core.response.model.AdResultData p0, boolean p1) {  }
    public void onError(int p0, String p1) {  }
    public void onRequestStart() {  }
    public void onRenderFailed() {  }
    public void onAdClick(int p0, int p1, com.kwad.sdk.core.response.model.AdTemplate p2) {  }
    public void onAdClicked() {  }
    public void onAdShow(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public void onAdClose(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public void onDialogResult(com.kwad.components.core.webview.jshandler.JsHandler.JsHandlerCallback p0) {  }
    public void onWebPageShow() {  }
    public void onWebPageHide() {  }
    public void onJsCommand(com.kwad.components.core.webview.jshandler.JsCommand p0) {  }
    public void onTachikomaClick(Object p0) {  }
    public void onTachikomaShow(com.kwad.components.core.webview.tachikoma.bridge.GatedHandler p0) {  }
    public void onTachikomaClose(com.kwad.components.core.webview.tachikoma.model.StateInfo p0) {  }
    public void onTachikomaState(com.kwad.components.core.webview.tachikoma.model.DataInfo p0) {  }
    public void onWebClosed(com.kwad.sdk.commercial.model.WebCloseStatus p0) {  }
    public void onComponentEvent(com.kwad.sdk.components.SdkComponent p0, com.kwad.sdk.core.webview.JsBridgeContext p1) {  }
    public void onUnbind() {  }
    public void bindTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public String getRegisterViewKey() { return null; }
    public void onTemplateData(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public com.kwad.sdk.core.videocache.VideoCacheProxy getContext() { return null; }
}
