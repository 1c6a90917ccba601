// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.BasePresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter;

public class BasePresenter {
    public Object rewardPresenter;
    public Object callerContext;
    public Object mAdTemplate;
    public void onRenderFailed(String p0) {  }
    public void onRenderSuccess(String p0, long p1, long p2, long p3) {  }
    public void onBind() {  }
    public void onQueued() {  }
    public int compareTo(Object p0) { return 0; }
    public void dismiss() {  }
    public void onCreate() {  }
    public void onUnbind() {  }
    public void show() {  }
    public int getPriority() { return 0; }
    public void onActionClick() {  }
    public void doTask() {  }
    public void onPlayableEnd(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableError p1) {  }
    public void onPlayableContinue() {  }
    public void onLoadResult(com.kwad.components.core.webview.jshandler.LoadStatusHandler.ResultInfo p0) {  }
    public void onPageStart() {  }
    public void onReceivedHttpError(int p0, String p1, String p2) {  }
    public void onPageFinished() {  }
    public void onPlayEndPageShow() {  }
    public void onActionBarShown(com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl.ShowActionBarResult p0, android.view.View p1) {  }
    public void onRewardVerify() {  }
    public void onBackToBackground() {  }
    public void onBackToForeground() {  }
    public void onAction(boolean p0, int p1) {  }
    public void onStartTextChange(String p0, int p1) {  }
    public void onPackageInstalled(String p0) {  }
    public void onPackageRemoved(String p0) {  }
    public void onWebViewEvent(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public void onApkInfoShow(android.view.View p0) {  }
    public void onApkInfoClick(android.view.View p0) {  }
    public void onCardClick(android.view.View p0) {  }
    public void onAreaClick(android.view.View p0) {  }
    public void onWebCardData(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public void onPrepareDisplay() {  }
    public void onAdClicked() {  }
    public void onTailFrameClick(boolean p0) {  }
    public void onPlayEnd() {  }
    public void onJsResult(com.kwad.components.core.webview.jshandler.JsResultHandler.ResultInfo p0) {  }
    public void onAdsLoaded(java.util.List p0) {  }
    public void addPresenter(Object p0, Object p1) {  }
    public com.kwad.sdk.core.videocache.VideoCacheProxy getContext() { return null; }
}
