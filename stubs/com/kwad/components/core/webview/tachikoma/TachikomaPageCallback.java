// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaPageCallback (SDK not served): what a Tachikoma
// (TK) card or web page tells the page that shows it. The tree's two pages name the callbacks in two forms
// (AbstractBannerWebPage, InterstitialJsBridgePage); the stand-in declares both, as those callers implement them.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.JsHandler;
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
    TouchCoordsView getTouchCoordsView();

    void onJsCommand(JsCommand jsCommand);

    // The forms AbstractBannerWebPage implements.
    void onDialogResult(JsHandler.JsHandlerCallback callback);

    void onWebPageShow();

    void onWebPageHide();

    void onTachikomaClick(MuteHandler muteHandler);

    void onTachikomaShow(GatedHandler gatedHandler);

    void onTachikomaClose(StateInfo stateInfo);

    void onTachikomaState(DataInfo dataInfo);

    void onWebClosed(WebCloseStatus status);

    void onComponentEvent(SdkComponent component, JsBridgeContext bridgeContext);

    void bindTemplate(AdTemplate adTemplate);

    String getRegisterViewKey();

    void onTemplateData(WebCardTemplateData templateData);

    // The forms InterstitialJsBridgePage implements.
    void registerHandlers(JsHandlerRegistry registry, WebViewBridgeContext bridgeContext);

    void onWebClose(WebCloseStatus status);

    void onAdTemplate(AdTemplate adTemplate);

    void onJsHandlerCallback(JsHandler.JsHandlerCallback callback);

    void onDataInfo(DataInfo dataInfo);

    void onGatedHandlerReady(GatedHandler gatedHandler);

    void onMuteHandlerReady(MuteHandler muteHandler);

    void onStateInfo(StateInfo stateInfo);

    void onResult(WebCardTemplateData templateData);
}
