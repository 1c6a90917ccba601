// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.card.TkPresenterBase (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter.card;

public class TkPresenterBase {
    public Object tkHandler;
    public Object mPresenter;
    public Object mAdTemplate;
    public void handle(String p0, com.kwad.sdk.core.webview.model.JsCallback p1) {  }
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTKReaderScene() { return null; }
    public String getTkTemplateId() { return null; }
    public void onCreate() {  }
    public void bindJsHandlers(com.kwad.sdk.components.JsRegistry p0, com.kwad.sdk.core.webview.WebViewContext p1) {  }
    public void onAction() {  }
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.TKStatusResult p0) {  }
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.TKStatusResult p0) {  }
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.TKStatusResult p0) {  }
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.TKStatusResult p0) {  }
    public void onVideoSkip(com.kwad.components.core.webview.tachikoma.model.DataInfo p0) {  }
    public void doTask() {  }
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {  }
    public void onBind() {  }
    public void adjustLayoutSize(com.kwad.components.core.webview.jshandler.JsSizeAdapter.SizeInfo p0) {  }
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate p0) {  }
    public boolean isCardEnabled() { return false; }
    public Object findViewById(Object p0) { return null; }
    public float getContext() { return 0; }
}
