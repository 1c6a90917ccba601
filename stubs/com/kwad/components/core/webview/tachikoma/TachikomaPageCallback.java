// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaPageCallback (SDK not served): what a Tachikoma
// card page tells its presenter.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.JsViewSizeHandler;
import com.kwad.components.core.webview.tachikoma.bridge.GatedHandler;
import com.kwad.components.core.webview.tachikoma.bridge.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;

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
}
