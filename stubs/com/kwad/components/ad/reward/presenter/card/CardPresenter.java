// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.card.CardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter.card;

public class CardPresenter {
    public Object mRewardPresenter;
    public Object mRootView;
    public boolean interceptPlayCardResume() { return false; }
    public void onPageResume(com.kwad.components.core.proxy.AdPageProxy p0) {  }
    public void onPageLeave(com.kwad.components.core.proxy.AdPageProxy p0) {  }
    public void onMediaPlayProgress(long p0, long p1) {  }
    public void handleJsCall(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
    public void onBind() {  }
    public String getTKReaderScene() { return null; }
    public String getTkTemplateId() { return null; }
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public int getJsTaskViewId() { return 0; }
    public void onUnbind() {  }
    public void onTemplateUpdated(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {  }
    public void onPageLoaded() {  }
    public void onJsBridgeEvent(com.kwad.components.core.webview.jshandler.JsCommand p0) {  }
    public void onTkStateChange(Object p0) {  }
    public void onTkTaskEvent(com.kwad.components.core.webview.tachikoma.bridge.GatedHandler p0) {  }
    public void onTkLoadStatus(com.kwad.components.core.webview.tachikoma.model.StateInfo p0) {  }
    public void onTkClose(com.kwad.components.core.webview.tachikoma.model.DataInfo p0) {  }
    public void registerJsHandlers(com.kwad.sdk.components.JsHandlerRegistry p0, com.kwad.sdk.core.webview.JsBridgeContext p1) {  }
    public void onCardDataReceived(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public void adjustWebSize(com.kwad.components.core.webview.jshandler.JsViewSizeHandler.SizeInfo p0) {  }
    public void handleWebClose(com.kwad.sdk.commercial.model.WebCloseStatus p0) {  }
    public void getContext() {  }
}
