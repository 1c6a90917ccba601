// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.dialog.LegacyDelegate (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.dialog;

public class LegacyDelegate {
    public Object controller;
    public com.kwad.components.core.webview.tachikoma.TachikomaHandler createHandler() { return null; }
    public void onPageVisible(com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData p0) {  }
    public void registerJsHandlers(com.kwad.sdk.components.JsHandlerRegistry p0, com.kwad.sdk.core.webview.JsHost p1) {  }
    public void onRewardEvent(com.kwad.components.ad.reward.interaction.RewardInfo p0) {  }
    public void handle(com.kwad.components.core.webview.jshandler.ListenerJsHandler p0, String p1) {  }
    public com.kwad.sdk.core.videocache.VideoCacheProxy getContext() { return null; }
}
