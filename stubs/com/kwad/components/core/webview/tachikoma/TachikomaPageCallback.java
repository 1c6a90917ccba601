// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaPageCallback (SDK not served): what a Tachikoma
// card page tells its presenter. The tree's pages name these callbacks in several forms (reward play card and
// warning dialog; AbstractBannerWebPage; InterstitialJsBridgePage); the stand-in declares each form its callers
// implement, the banner and interstitial forms as no-op defaults.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.JsViewSizeHandler;
import com.kwad.components.core.webview.tachikoma.bridge.GatedHandler;
import com.kwad.components.core.webview.tachikoma.bridge.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.components.SdkComponent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.WebViewBridgeContext;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.widget.TouchCoordsView;

public interface TachikomaPageCallback {
    void onTemplateUpdated(AdTemplate adTemplate);

    void onRenderFailed(TKRenderFailReason tkRenderFailReason);

    void onPageLoaded();

    void onJsBridgeEvent(JsCommand jsCommand);

    void onTkStateChange(MuteHandler muteHandler);

    void onTkTaskEvent(GatedHandler gatedHandler);

    void onTkLoadStatus(StateInfo stateInfo);

    void onTkClose(DataInfo dataInfo);

    void registerJsHandlers(JsHandlerRegistry jsRegistry, JsBridgeContext bridgeContext);

    void onCardDataReceived(WebCardTemplateData data);

    void adjustWebSize(JsViewSizeHandler.SizeInfo sizeInfo);

    void handleWebClose(WebCloseStatus webCloseStatus);

    default TouchCoordsView getTouchCoordsView() {
        return null;
    }

    default void onJsCommand(JsCommand jsCommand) {
    }

    // The forms AbstractBannerWebPage implements.
    default void onDialogResult(JsHandler.JsHandlerCallback callback) {
    }

    default void onWebPageShow() {
    }

    default void onWebPageHide() {
    }

    default void onTachikomaClick(MuteHandler muteHandler) {
    }

    default void onTachikomaShow(GatedHandler gatedHandler) {
    }

    default void onTachikomaClose(StateInfo stateInfo) {
    }

    default void onTachikomaState(DataInfo dataInfo) {
    }

    default void onWebClosed(WebCloseStatus status) {
    }

    default void onComponentEvent(SdkComponent component, JsBridgeContext bridgeContext) {
    }

    default void bindTemplate(AdTemplate adTemplate) {
    }

    default String getRegisterViewKey() {
        return null;
    }

    default void onTemplateData(WebCardTemplateData templateData) {
    }

    // The forms InterstitialJsBridgePage implements.
    default void registerHandlers(JsHandlerRegistry registry, WebViewBridgeContext bridgeContext) {
    }

    default void onWebClose(WebCloseStatus status) {
    }

    default void onAdTemplate(AdTemplate adTemplate) {
    }

    default void onJsHandlerCallback(JsHandler.JsHandlerCallback callback) {
    }

    default void onDataInfo(DataInfo dataInfo) {
    }

    default void onGatedHandlerReady(GatedHandler gatedHandler) {
    }

    default void onMuteHandlerReady(MuteHandler muteHandler) {
    }

    default void onStateInfo(StateInfo stateInfo) {
    }

    default void onResult(WebCardTemplateData templateData) {
    }
}
