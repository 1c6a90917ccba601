// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.presenter.InterstitialBasePresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.interstitial.presenter;

public class InterstitialBasePresenter {
    public Object pageContext;
    public void onBindPresenter() {  }
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public void onCreate() {  }
    public void onUnbind() {  }
    public void registerHandlers(com.kwad.sdk.components.JsHandlerRegistry p0, com.kwad.sdk.core.webview.WebViewBridgeContext p1) {  }
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus p0) {  }
    public void onAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public void onJsHandlerCallback(com.kwad.components.core.webview.jshandler.JsHandler.JsHandlerCallback p0) {  }
    public void onJsCommand(com.kwad.components.core.webview.jshandler.JsCommand p0) {  }
    public void onDataInfo(com.kwad.components.core.webview.tachikoma.model.DataInfo p0) {  }
    public void onGatedHandlerReady(com.kwad.components.core.webview.tachikoma.bridge.GatedHandler p0) {  }
    public void onMuteHandlerReady(Object p0) {  }
    public void onStateInfo(com.kwad.components.core.webview.tachikoma.model.StateInfo p0) {  }
    public void onResult(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public void getActivity() {  }
    public com.kwad.sdk.core.videocache.VideoCacheProxy getContext() { return null; }
}
