// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.card.PresenterBase (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter.card;

public class PresenterBase {
    public Object callerContext;
    public Object mAdTemplate;
    public Object endPageView;
    public Object tkHandler;
    public Object mPresenter;
    public void onShow() {  }
    public void onPlayableEvent(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableError p1) {  }
    public void onHide() {  }
    public void onCreate() {  }
    public void onBind() {  }
    public void onUnbind() {  }
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {  }
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTKReaderScene() { return null; }
    public String getTkTemplateId() { return null; }
    public void handle(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
    public void onPageStateChanged() {  }
    public void bindJsHandlers(com.kwad.sdk.components.JsRegistry p0, com.kwad.sdk.core.webview.WebViewContext p1) {  }
    public void onRewardEvent(com.kwad.components.ad.reward.interaction.RewardInfo p0) {  }
    public void onAction() {  }
    public void onMessage(com.kwad.components.core.webview.jshandler.JsOrientationHandler p0, String p1) {  }
    public void onAdsLoaded(java.util.List p0) {  }
    public void onError(int p0, String p1) {  }
    public void onRequestResult(int p0) {  }
    public void onWebCardResult(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public void onPlayableStarted(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableError p1) {  }
    public void onPageReady() {  }
    public void onVideoSkip(com.kwad.components.core.webview.tachikoma.model.DataInfo p0) {  }
    public void accept(com.kwad.components.ad.reward.jshandler.RewardTaskHolder p0) {  }
    public void onWebClosed(com.kwad.sdk.commercial.model.WebCloseStatus p0) {  }
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public void onCardHidden() {  }
    public void onPlayEndPageShow() {  }
    public void onPageStart() {  }
    public void onPageResume() {  }
    public void onPagePause() {  }
    public void onPageStop() {  }
    public void onAppear() {  }
    public void onDisappear() {  }
    public int getViewId() { return 0; }
    public void onRenderFail(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {  }
    public void onAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public void onPlayableSource(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableError p1) {  }
    public void adjustLayoutParams(com.kwad.components.core.webview.jshandler.SizeInfo.Size p0) {  }
    public void onBindComponents(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsHandlerBinder p1) {  }
    public void setJsHandler(com.kwad.components.core.webview.jshandler.JsCommand p0) {  }
    public void onActionBarShown(com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl.ShowActionBarResult p0, android.view.View p1) {  }
    public float getContext() { return 0; }
    public Object findViewById(Object p0) { return null; }
}
